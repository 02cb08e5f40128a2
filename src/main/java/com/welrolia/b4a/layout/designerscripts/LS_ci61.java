/*
 * Scales every anchorInfo entry at rate 0.3. It then sets a panel at 2% to 98% of Width and two
 * adjoining labels that split it at 60%.
 */
package com.welrolia.b4a.layout.designerscripts;

import java.util.Map;

public class LS_ci61 {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View views, anywheresoftware.b4a.keywords.LayoutValues _lv,java.util.Map designerProperties, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> anchorInfo, int Width, int Height, float Scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(anchorInfo);
     anchorInfo.get("pnlci61").vw.setLeft((int)((0.02d * Width)));
     anchorInfo.get("pnlci61").vw.setWidth((int)((0.98d * Width) - 0.02d * Width));
     anchorInfo.get("lblci61a").vw.setLeft((int)((0.02d * Width)));
     anchorInfo.get("lblci61a").vw.setWidth((int)((0.6d * Width) - 0.02d * Width));
     // The second label's left uses the first label's right fraction, so the two touch. Width 1000
     // gives 20..600 and 600..980.
     anchorInfo.get("lblci61b").vw.setLeft((int)((0.6d * Width)));
     anchorInfo.get("lblci61b").vw.setWidth((int)((0.98d * Width) - 0.6d * Width));
}
}
