/*
 * One read-only search keyword; it stays null unless filled by reflection.
 */
package com.galsalia.zh_mall.entity.response;

public class SearchKeyWordsResponse {
    private String keyword;

    public String getKeyword() {
        return keyword;
    }
}
