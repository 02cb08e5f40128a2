/*
 * Scales every anchorInfo entry at rate 0.3. It then places a panel at 2% to 98% of Width and two
 * labels by Width fractions, with a 1% gap between them.
 */
package com.welrolia.b4a.layout.designerscripts;

import java.util.Map;

public class LS_ci55 {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View views, anywheresoftware.b4a.keywords.LayoutValues _lv,java.util.Map designerProperties, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> anchorInfo, int Width, int Height, float Scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(anchorInfo);
     anchorInfo.get("pnlci55").vw.setLeft((int)((0.02d * Width)));
     anchorInfo.get("pnlci55").vw.setWidth((int)((0.98d * Width) - 0.02d * Width));
     anchorInfo.get("lblci55a").vw.setLeft((int)((0.02d * Width)));
     anchorInfo.get("lblci55a").vw.setWidth((int)((0.2d * Width) - 0.02d * Width));
     // lblci55a ends at 20% and lblci55b starts at 21%. With Width 1000 that is 20..200, then
     // 210..980.
     anchorInfo.get("lblci55b").vw.setLeft((int)((0.21d * Width)));
     anchorInfo.get("lblci55b").vw.setWidth((int)((0.98d * Width) - 0.21d * Width));
}
}
