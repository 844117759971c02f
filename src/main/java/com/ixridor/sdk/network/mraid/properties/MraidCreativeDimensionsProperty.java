/*
 * Renders a list of ad sizes as the JSON member "creative_dimensions", an array of "WIDTHxHEIGHT"
 * strings. Factories accept an array, a BannerSizeEntity, or a width and height. The array and
 * entity factories return null for missing or empty input, so callers can leave the member out.
 */
package com.ixridor.sdk.network.mraid.properties;

import com.ixridor.sdk.network.entities.BannerSizeEntity;
import com.ixridor.sdk.utils.AdSize;

public class MraidCreativeDimensionsProperty extends MraidBaseProperty {

    private final AdSize[] adSizes;

    public MraidCreativeDimensionsProperty(AdSize[] adSizes){
        this.adSizes = adSizes;
    }

    public MraidCreativeDimensionsProperty(int width, int height){
        this.adSizes =  new AdSize[]{
                new AdSize(width,height)
        };
    }

    public static MraidCreativeDimensionsProperty createWithDimension(AdSize[] adSizes){
        if(adSizes != null && adSizes.length!=0){
            return new MraidCreativeDimensionsProperty(adSizes);
        }
        return null;
    }

    /**
     * Copies only the width and height from the entity into a new one-element AdSize array.
     */
    public static MraidCreativeDimensionsProperty createWithDimension(BannerSizeEntity adSize){
        if(adSize== null)
            return null;
        AdSize[] adSizes= new AdSize[]{
                new AdSize(adSize.getWidth(),adSize.getHeight())
        };
        return new MraidCreativeDimensionsProperty(adSizes);
    }

    public static MraidCreativeDimensionsProperty createWithSize(int width, int height){
      return new MraidCreativeDimensionsProperty(width,height);
    }

    /**
     * Null slots are skipped, and a comma goes in only after something already follows the opening
     * bracket. So {320x50, null, 300x250} yields ["320x50","300x250"], with no empty or stray
     * separators.
     */
    private String buildDimensions(){

        // Only the public array constructor can leave the array null; the factories never do.
        if(this.adSizes==null)
            return "";

        String formattedSize = "[";
        for(int index = 0; index<this.adSizes.length; ++index)
        {
            if(this.adSizes[index]!=null)
            {
                if(formattedSize.length()>1)
                    formattedSize += ",";

                formattedSize += "\"" + this.adSizes[index].getWidth() + "x" + this.adSizes[index].getHeight() + "\"";
            }
        }
        formattedSize += "]";
        return formattedSize;
    }

    @Override
    public String getKey() {
        return "creative_dimensions";
    }

    /*
    no support for get
     */
    @Override
    public String toGet() {
        throw new IllegalStateException("Function not implemented");
    }

    @Override
    public String toJson() {
        return "\""+getKey() + "\":" + buildDimensions() ;
    }
}
