/*
 * Scales every anchorInfo entry at rate 0.3. It then positions an outer panel, two inner panels,
 * four labels and an image by fractions of Width. Only the image also gets a top and a height.
 */
package com.welrolia.b4a.layout.designerscripts;

import java.util.Map;

public class LS_ci63 {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View views, anywheresoftware.b4a.keywords.LayoutValues _lv,java.util.Map designerProperties, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> anchorInfo, int Width, int Height, float Scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(anchorInfo);
     anchorInfo.get("pnlci63").vw.setLeft((int)((0.02d * Width)));
     anchorInfo.get("pnlci63").vw.setWidth((int)((0.98d * Width) - 0.02d * Width));
     // pnlci63a leaves 10% of Width on each side. Width 1000 gives left 100 and width 800.
     anchorInfo.get("pnlci63a").vw.setLeft((int)((0.1d * Width)));
     anchorInfo.get("pnlci63a").vw.setWidth((int)((0.9d * Width) - 0.1d * Width));
     anchorInfo.get("pnlci63c").vw.setLeft((int)((0.02d * Width)));
     anchorInfo.get("pnlci63c").vw.setWidth((int)((0.78d * Width) - 0.02d * Width));
     anchorInfo.get("lblci63a").vw.setLeft((int)((0.02d * Width)));
     anchorInfo.get("lblci63a").vw.setWidth((int)((0.5d * Width) - 0.02d * Width));
     anchorInfo.get("lblci63b").vw.setLeft((int)((0.5d * Width)));
     anchorInfo.get("lblci63b").vw.setWidth((int)((0.75d * Width) - 0.5d * Width));
     // lblci63c and lblci63d share a left edge at 2% of Width but end at 80% and 75%, so with
     // Width 1000 their widths are 780 and 730.
     anchorInfo.get("lblci63c").vw.setLeft((int)((0.02d * Width)));
     anchorInfo.get("lblci63c").vw.setWidth((int)((0.8d * Width) - 0.02d * Width));
     anchorInfo.get("lblci63d").vw.setLeft((int)((0.02d * Width)));
     anchorInfo.get("lblci63d").vw.setWidth((int)((0.75d * Width) - 0.02d * Width));
     // imgvtri sits at 90% to 95% of Width with top 0. Its height also comes from Width, so it
     // stays square. Width 720 gives left 648, width 36 and height 36.
     anchorInfo.get("imgvtri").vw.setLeft((int)((0.9d * Width)));
     anchorInfo.get("imgvtri").vw.setWidth((int)((0.95d * Width) - 0.9d * Width));
     anchorInfo.get("imgvtri").vw.setTop(0);
     anchorInfo.get("imgvtri").vw.setHeight((int)((0.05d * Width) - 0.0d));
}
}
