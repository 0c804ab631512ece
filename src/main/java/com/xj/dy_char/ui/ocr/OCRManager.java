/*
 * Pulls the text of each recognised line out of the OCR result's raw JSON and returns the texts as
 * a JSON array string, in the order the result lists them.
 */
package com.xj.dy_char.ui.ocr;

import com.baidu.ocr.sdk.model.GeneralResult;

import org.json.JSONArray;
import org.json.JSONObject;

/** Turns an OCR result into a JSON array of the recognised lines. */
public class OCRManager {

    /** e.g. ["line one","line two"]; "[]" when nothing was read. */
    public static String getResult(GeneralResult result) {
        JSONArray lines = new JSONArray();
        try {
            JSONArray words = new JSONObject(result.getJsonRes()).optJSONArray("words_result");
            // A missing words_result array ends the loop at once. An element without words adds an
            // empty string, so [{"words":"a"},{}] gives ["a",""]. A failure partway keeps the
            // lines already added.
            for (int i = 0; words != null && i < words.length(); i++) {
                lines.put(words.getJSONObject(i).optString("words"));
            }
        } catch (Exception e) {
            // unreadable result: no lines
        }
        return lines.toString();
    }
}
