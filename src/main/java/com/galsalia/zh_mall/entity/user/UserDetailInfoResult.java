package com.galsalia.zh_mall.entity.user;

/**
 * The user info page: gender is the text shown ("男", "女" or "保密").
 */
public class UserDetailInfoResult {
    private String avatar;
    private String nickname;
    private String gender;
    private String birthday;
    private String phone;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getPhone() {
        return phone;
    }
}
