/*
 * Keeps two maps from a String key to a list of scene template configs, one set named for
 * multi-gateway scenes and one for single-gateway scenes. Callers set the maps and read them back
 * directly.
 */
package com.calverex.fitment.sdk.api.nonenet.bean;

import com.calverex.fitment.sdk.api.model.bean.SceneTemplateConfigBean;

import java.util.List;
import java.util.Map;

/**
 * a simple Map Wrapper
 */
public class SceneListMap {
    /**
     * These fields are package-private, so classes in this package can reach them without the
     * accessors.
     */
    Map<String, List<SceneTemplateConfigBean>> hasMultiGatewayScenes;
    Map<String, List<SceneTemplateConfigBean>> singleGatewayScenes;


    public Map<String, List<SceneTemplateConfigBean>> getHasMultiGatewayScenes() {
        return hasMultiGatewayScenes;
    }

    public void setHasMultiGatewayScenes(Map<String, List<SceneTemplateConfigBean>> hasMultiGatewayScenes) {
        this.hasMultiGatewayScenes = hasMultiGatewayScenes;
    }

    public Map<String, List<SceneTemplateConfigBean>> getSingleGatewayScenes() {
        return singleGatewayScenes;
    }

    public void setSingleGatewayScenes(Map<String, List<SceneTemplateConfigBean>> singleGatewayScenes) {
        this.singleGatewayScenes = singleGatewayScenes;
    }

    /**
     * Empties the maps in place rather than dropping them, so any caller holding the same map
     * objects also sees them empty. A null map is skipped. An unmodifiable map would throw
     * UnsupportedOperationException.
     */
    public void clear(){
        if(singleGatewayScenes!=null){
            singleGatewayScenes.clear();
        }
        if(hasMultiGatewayScenes!=null){
            hasMultiGatewayScenes.clear();
        }
    }
}
