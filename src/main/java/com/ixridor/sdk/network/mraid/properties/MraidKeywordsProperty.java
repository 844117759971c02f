/*
 * Renders a list of words as the JSON member "keywords", a JSON array of strings.
 * createWithKeywords keeps only words that are non-empty and contain neither a comma nor a double
 * quote. It keeps their original order and any duplicates, and returns null when no words are
 * left.
 */
package com.ixridor.sdk.network.mraid.properties;

import com.ixridor.sdk.utils.StringUtils;

import java.util.ArrayList;

public class MraidKeywordsProperty extends MraidBaseProperty {

    public static final String KEY = "keywords";
    public static final String SEPERATOR = ",";
    public static final String[] INVALID_CHARS = {"\""};
    private final ArrayList<String> keywords;

    private MraidKeywordsProperty(ArrayList<String> keywords){
        this.keywords = keywords;
    }

    public static MraidKeywordsProperty createWithKeywords(ArrayList<String> keywords){
        if(keywords == null)
            return null;

        ArrayList<String> validate = validateKeywords(keywords);

        if(validate.size() == 0)
            return null;

        return new MraidKeywordsProperty(validate);
    }

    /**
     * Unlike the key-value checks, this also rejects commas. For example, ["news","a,b","","say
     * \"hi\""] keeps only ["news"].
     */
    static boolean isValid(String keyword) {

        if (StringUtils.isEmpty(keyword))
            return false;

        if (keyword.contains(SEPERATOR))
            return false;

        for(String invalidChar : INVALID_CHARS){
            if (keyword.contains(invalidChar))
                return false;
        }

        return true;
    }

    static ArrayList<String> validateKeywords(ArrayList<String> keywords){
        ArrayList<String> ret = new ArrayList<String>();

        if(keywords == null){
            return ret;
        }

        for(String word : keywords){
            if(isValid(word))
                ret.add(word);
        }

        return ret;
    }

    @Override
    public String getKey() {
        return KEY;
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
        StringBuilder builder = new StringBuilder();

        builder.append("\"keywords\":[");

        // Each word is followed by a comma, and the delete below trims the last one, so ["a","b"]
        // renders as "keywords":["a","b"]. The factory guarantees at least one word, so the
        // character removed is that comma.
        for(String keyword : keywords){
            builder.append("\"");
            builder.append(keyword);
            builder.append("\",");
        }

        if(builder.length()>0)
            builder.delete(builder.length()-1, builder.length());

        builder.append("]");

        return builder.toString();
    }
}
