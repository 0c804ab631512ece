// Stand-in for com.baidu.ocr.sdk.model.GeneralResult: recognized lines, also as the service's JSON.
package com.baidu.ocr.sdk.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class GeneralResult {
    private final List<String> lines;

    public GeneralResult(List<String> lines) {
        this.lines = lines;
    }

    /** {"words_result":[{"words":"line"},...],"words_result_num":n} */
    public String getJsonRes() {
        try {
            JSONArray array = new JSONArray();
            for (String line : lines) {
                array.put(new JSONObject().put("words", line));
            }
            return new JSONObject().put("words_result", array).put("words_result_num", lines.size()).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
