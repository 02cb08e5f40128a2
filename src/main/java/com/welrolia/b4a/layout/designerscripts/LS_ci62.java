/*
 * Scales every anchorInfo entry at rate 0.3. It then positions an outer panel, two inner panels,
 * four labels and an image by fractions of Width. Only the image also gets a top and a height.
 */
package com.welrolia.b4a.layout.designerscripts;

import java.util.Map;

public class LS_ci62 {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View views, anywheresoftware.b4a.keywords.LayoutValues _lv,java.util.Map designerProperties, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> anchorInfo, int Width, int Height, float Scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(anchorInfo);
     anchorInfo.get("pnlci62").vw.setLeft((int)((0.02d * Width)));
     anchorInfo.get("pnlci62").vw.setWidth((int)((0.98d * Width) - 0.02d * Width));
     // The inner panels differ: pnlci62a spans 5% to 84% of Width and pnlci62c 2% to 78%. With
     // Width 1000 they are 50..840 and 20..780.
     anchorInfo.get("pnlci62a").vw.setLeft((int)((0.05d * Width)));
     anchorInfo.get("pnlci62a").vw.setWidth((int)((0.84d * Width) - 0.05d * Width));
     anchorInfo.get("pnlci62c").vw.setLeft((int)((0.02d * Width)));
     anchorInfo.get("pnlci62c").vw.setWidth((int)((0.78d * Width) - 0.02d * Width));
     anchorInfo.get("lblci62a").vw.setLeft((int)((0.02d * Width)));
     anchorInfo.get("lblci62a").vw.setWidth((int)((0.5d * Width) - 0.02d * Width));
     anchorInfo.get("lblci62b").vw.setLeft((int)((0.5d * Width)));
     anchorInfo.get("lblci62b").vw.setWidth((int)((0.75d * Width) - 0.5d * Width));
     // lblci62c and lblci62d share a left edge at 3% of Width but end at 80% and 75%.
     anchorInfo.get("lblci62c").vw.setLeft((int)((0.03d * Width)));
     anchorInfo.get("lblci62c").vw.setWidth((int)((0.8d * Width) - 0.03d * Width));
     anchorInfo.get("lblci62d").vw.setLeft((int)((0.03d * Width)));
     anchorInfo.get("lblci62d").vw.setWidth((int)((0.75d * Width) - 0.03d * Width));
     // imgvtri is a square at the top-left corner, because both its width and its height are 5% of
     // Width rather than of Height. With Width 1000 it is 50 by 50 at 0,0 whatever the Height.
     anchorInfo.get("imgvtri").vw.setLeft(0);
     anchorInfo.get("imgvtri").vw.setWidth((int)((0.05d * Width) - 0.0d));
     anchorInfo.get("imgvtri").vw.setTop(0);
     anchorInfo.get("imgvtri").vw.setHeight((int)((0.05d * Width) - 0.0d));
}
}
