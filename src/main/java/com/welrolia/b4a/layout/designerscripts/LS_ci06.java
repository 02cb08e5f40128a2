/*
 * Sets scale rate 0.3 and scales every anchorInfo entry. It then places a panel at 2% to 98% of
 * Width and two adjoining labels by Width fractions.
 */
package com.welrolia.b4a.layout.designerscripts;

import java.util.Map;

public class LS_ci06 {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View views, anywheresoftware.b4a.keywords.LayoutValues _lv,java.util.Map designerProperties, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> anchorInfo, int Width, int Height, float Scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(anchorInfo);
     // Each anchorInfo.get must find its name. A missing key returns null, and the .vw access then
     // throws NullPointerException.
     anchorInfo.get("pnlci06").vw.setLeft((int)((0.02d * Width)));
     anchorInfo.get("pnlci06").vw.setWidth((int)((0.98d * Width) - 0.02d * Width));
     // The labels split at 43% of Width. With Width 1000 they span 20..430 and 430..940.
     anchorInfo.get("lblci06a").vw.setLeft((int)((0.02d * Width)));
     anchorInfo.get("lblci06a").vw.setWidth((int)((0.43d * Width) - 0.02d * Width));
     anchorInfo.get("lblci06b").vw.setLeft((int)((0.43d * Width)));
     anchorInfo.get("lblci06b").vw.setWidth((int)((0.94d * Width) - 0.43d * Width));
}
}
