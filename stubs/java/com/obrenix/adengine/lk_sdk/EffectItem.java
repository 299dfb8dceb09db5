// Stand-in for the ad engine's (com.obrenix.adengine, served by no registry) effect item: the
// brushes it owns and the variables its parts report to.
package com.obrenix.adengine.lk_sdk;

import com.obrenix.adengine.lk_view.WipeBrush;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EffectItem {
    public final List<WipeBrush> brushes = new ArrayList<>();
    public final Map<String, String> variables = new ConcurrentHashMap<>();
}
