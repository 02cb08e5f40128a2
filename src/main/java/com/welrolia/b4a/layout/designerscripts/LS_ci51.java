/*
 * Scales every anchorInfo entry at rate 0.3, then gives a panel and its single label the same
 * horizontal span, 2% to 98% of Width.
 */
package com.welrolia.b4a.layout.designerscripts;

import java.util.Map;

public class LS_ci51 {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View views, anywheresoftware.b4a.keywords.LayoutValues _lv,java.util.Map designerProperties, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> anchorInfo, int Width, int Height, float Scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(anchorInfo);
     anchorInfo.get("pnlci51").vw.setLeft((int)((0.02d * Width)));
     anchorInfo.get("pnlci51").vw.setWidth((int)((0.98d * Width) - 0.02d * Width));
     // Both views use identical fractions, so they get identical pixels. Width 1000 gives left 20
     // and width 960 to each.
     anchorInfo.get("lblci51").vw.setLeft((int)((0.02d * Width)));
     anchorInfo.get("lblci51").vw.setWidth((int)((0.98d * Width) - 0.02d * Width));
}
}
