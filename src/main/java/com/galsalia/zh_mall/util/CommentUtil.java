package com.galsalia.zh_mall.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

public class CommentUtil {

    /**
     * The body of releaseComment: {"id": order item id, "content", "star" (1 to 5), "pictures": [urls]}.
     */
    public static String toJson(String content, String orderItemId, int star, List<String> pictures) {
        JsonObject comment = new JsonObject();
        comment.addProperty("id", orderItemId);
        comment.addProperty("content", content);
        comment.addProperty("star", star);
        JsonArray urls = new JsonArray();
        for (String url : pictures) {
            urls.add(url);
        }
        comment.add("pictures", urls);
        return comment.toString();
    }
}
