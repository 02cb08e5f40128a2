/*
 * Scales every anchorInfo entry at rate 0.3, then sets a panel to 1% to 97% of Width and its label
 * to 2% to 98%.
 */
package com.welrolia.b4a.layout.designerscripts;

import java.util.Map;

public class LS_ci71 {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View views, anywheresoftware.b4a.keywords.LayoutValues _lv,java.util.Map designerProperties, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> anchorInfo, int Width, int Height, float Scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(anchorInfo);
     anchorInfo.get("pnlci71").vw.setLeft((int)((0.01d * Width)));
     anchorInfo.get("pnlci71").vw.setWidth((int)((0.97d * Width) - 0.01d * Width));
     // The label's span is shifted 1% of Width to the right of the panel's. With Width 1000 the
     // panel spans 10..970 and the label 20..980.
     anchorInfo.get("lblci71a").vw.setLeft((int)((0.02d * Width)));
     anchorInfo.get("lblci71a").vw.setWidth((int)((0.98d * Width) - 0.02d * Width));
}
}
