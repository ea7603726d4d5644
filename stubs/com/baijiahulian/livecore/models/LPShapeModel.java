// Stand-in for the live-class SDK (no registry serves it; it talks to its maker's live servers):
// only the members the app calls or implements.
package com.baijiahulian.livecore.models;

import com.baijiahulian.livecore.context.LPConstants;
import com.google.gson.annotations.SerializedName;

public class LPShapeModel {
    public String id;
    public String number;
    public LPConstants.ShapeType name;
    public String x;
    public String y;
    public String width;
    public String height;
    @SerializedName("line_width")
    public String lineWidth;
    @SerializedName("stroke_style")
    public String strokeStyle;
    @SerializedName("stroke_alpha")
    public Float strokeAlpha;
    @SerializedName("fill_style")
    public String fillStyle;
    @SerializedName("fill_alpha")
    public float fillAlpha;
    @SerializedName("auto_close_path")
    public boolean autoClosePath;
    @SerializedName("encode_type")
    public int encodeType;
    public String points;
    public boolean smooth;
    @SerializedName("end_x")
    public String endX;
    @SerializedName("end_y")
    public String endY;
    public String thickness;
    @SerializedName("font_size")
    public String fontSize;
    public String text;

    public static class ShapePoint {
        public String x;
        public String y;

        public ShapePoint(String x, String y) {
            this.x = x;
            this.y = y;
        }
    }
}
