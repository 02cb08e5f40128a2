/*
 * Scales every anchorInfo entry at rate 0.3. It then sets a panel to 1% to 97% of Width and two
 * labels separated by a 10% gap.
 */
package com.welrolia.b4a.layout.designerscripts;

import java.util.Map;

public class LS_ci72 {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View views, anywheresoftware.b4a.keywords.LayoutValues _lv,java.util.Map designerProperties, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> anchorInfo, int Width, int Height, float Scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(anchorInfo);
     anchorInfo.get("pnlci72").vw.setLeft((int)((0.01d * Width)));
     anchorInfo.get("pnlci72").vw.setWidth((int)((0.97d * Width) - 0.01d * Width));
     anchorInfo.get("lblci72a").vw.setLeft((int)((0.02d * Width)));
     anchorInfo.get("lblci72a").vw.setWidth((int)((0.45d * Width) - 0.02d * Width));
     // lblci72a ends at 45% and lblci72b starts at 55%. Width 1000 gives 20..450 and 550..980.
     anchorInfo.get("lblci72b").vw.setLeft((int)((0.55d * Width)));
     anchorInfo.get("lblci72b").vw.setWidth((int)((0.98d * Width) - 0.55d * Width));
}
}
