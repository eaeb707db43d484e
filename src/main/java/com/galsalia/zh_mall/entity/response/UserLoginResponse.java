package com.galsalia.zh_mall.entity.response;

/**
 * The logged-in user as the login endpoints answer it; bindPhone 1 means a phone is bound.
 * UserConfig keeps it as JSON.
 */
public class UserLoginResponse {
    private int id;
    private int bindPhone;
    private String authentication;
    private String nickname;
    private String avatar;

    public int getId() {
        return id;
    }

    public int getBindPhone() {
        return bindPhone;
    }

    public String getAuthentication() {
        return authentication;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
