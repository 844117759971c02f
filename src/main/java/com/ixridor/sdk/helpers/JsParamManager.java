/*
 * Tracks which configuration parameters a web view has reported and tells a listener once all
 * required ones have arrived. reset fills a map from parameter name to a set flag; each
 * onConfigurationPreset call marks one name, and once every flag is true the listener fires a
 * single time. That one-time state lasts until reset is called again, and destroy cuts off the
 * listener.
 */
package com.ixridor.sdk.helpers;

import com.ixridor.sdk.containers.AdWebView;

import java.util.HashMap;

public class JsParamManager implements JsLoadBridge.ParamHandler
{
    private Listener listener;
    private boolean areParametersSet = false;
    private HashMap<String, Boolean> configurationPreset;

    public JsParamManager(Listener listener) {
        this.listener = listener;
        // Calling reset with no arguments means all six parameters must be reported before the
        // listener fires.
        reset();
    }

    @Override
    public void onConfigurationPreset(AdWebView webView, String presetName)
    {
        // After completion, any further reports are ignored until reset clears the flag.
        if(areParametersSet){
            return;
        }
        // An unrecognized name simply adds a true entry, which never holds back readiness.
        configurationPreset.put(presetName, true);
        if(isConfigurationPresetReady())
        {
            areParametersSet = true;
            // The field is read once, so the null check and the call use the same reference.
            Listener listener = this.listener;
            if(listener != null) {
                listener.onParamFinishedSetting(webView);
            }
        }
    }

    private boolean isConfigurationPresetReady()
    {
        // This is true only when no entry is false.
        boolean isReady = true;
        for (boolean next : configurationPreset.values())
        {
            if(!next)
            {
                isReady = false;
                break;
            }
        }
        return isReady;
    }

    // With no arguments every parameter has to be set; otherwise only the listed ones.
    public void reset(int... paramsEnabled)
    {
        areParametersSet = false;

        if (configurationPreset == null)
        {
            configurationPreset = new HashMap<String, Boolean>();
        }

        // With arguments, every entry starts as true and only the listed codes are set back to
        // false. For example, reset(0, 6) leaves only currentPosition and state to be reported.
        boolean initialValue = paramsEnabled.length > 0;
        configurationPreset.put("screenSize", initialValue);
        configurationPreset.put("maxSize", initialValue);
        configurationPreset.put("defaultPosition", initialValue);
        configurationPreset.put("currentPosition", initialValue);
        configurationPreset.put("state", initialValue);
        configurationPreset.put("placementType", initialValue);

        // Code 4 and any other value without a case are ignored.
        for (int next : paramsEnabled)
        {
            switch (next)
            {
                case 0:
                    configurationPreset.put("currentPosition", false);
                    break;
                case 1:
                    configurationPreset.put("defaultPosition", false);
                    break;
                case 2:
                    configurationPreset.put("screenSize", false);
                    break;
                case 3:
                    configurationPreset.put("maxSize", false);
                    break;
                case 5:
                    configurationPreset.put("placementType", false);
                    break;
                case 6:
                    configurationPreset.put("state", false);
                    break;
            }
        }
    }

    public boolean areParametersSet()
    {
        return areParametersSet;
    }

    /**
     * Later completions still set the flag but notify nobody.
     */
    public void destroy(){
        listener = null;
    }

    public interface Listener{
        void onParamFinishedSetting(AdWebView webView);
    }
}
