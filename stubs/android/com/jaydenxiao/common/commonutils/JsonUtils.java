// Stand-in for com.jaydenxiao.common.commonutils.JsonUtils: JSON text to a list of strings.
package com.jaydenxiao.common.commonutils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class JsonUtils {
    /**
     * Reads ["a","b"], [{"words":"a"}], or {"words_result":[{"words":"a"}]} as its strings or
     * "words" values; any other text is split into non-empty lines. Null gives an empty list.
     */
    public static List<String> getJsonList(String json) {
        List<String> list = new ArrayList<>();
        if (json == null) {
            return list;
        }
        String text = json.trim();
        try {
            JSONArray array = null;
            if (text.startsWith("[")) {
                array = new JSONArray(text);
            } else if (text.startsWith("{")) {
                array = new JSONObject(text).optJSONArray("words_result");
            }
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    Object item = array.get(i);
                    list.add(item instanceof JSONObject ? ((JSONObject) item).optString("words") : String.valueOf(item));
                }
                return list;
            }
        } catch (JSONException e) {
            // not JSON: fall through to lines
        }
        for (String line : text.split("\\r?\\n")) {
            if (!line.trim().isEmpty()) {
                list.add(line);
            }
        }
        return list;
    }
}
