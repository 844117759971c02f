/*
 * Fills VAST URL macros with values from a required MacroReplacement listener. In normal mode the
 * CONTENTPLAYHEAD, CACHEBUSTING and ASSETURI macros are replaced. Passing an error value switches
 * to a mode that replaces only ERRORCODE and leaves other macros untouched.
 */
package com.ixridor.sdk.controllers;

import com.ixridor.sdk.utils.StringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VASTMacroController {
    /**
     * Each bracket may be literal or percent-encoded on its own, so "[ASSETURI%5D" also matches.
     */
    public static final String ALL_PATTERN = "(\\[|%5B)(CONTENTPLAYHEAD|CACHEBUSTING|ASSETURI)(\\]|%5D)";
    public static final String ERRORCODE_PATTERN = "(\\[|%5B)(ERRORCODE)(\\]|%5D)";

    MacroReplacement macroReplacement;

    public VASTMacroController(MacroReplacement macroReplacement){
        if (macroReplacement == null){
            throw new IllegalArgumentException("MacroReplacement listener is mandatory!");
        }
        this.macroReplacement = macroReplacement;
    }

    String findMacroAndReplace(String url){
        return findMacroAndReplace(url, null);
    }
    /**
     * Returns null for a null or empty URL. Otherwise it returns the trimmed URL with macros
     * filled, so " e=%5BERRORCODE%5D" with errorReplace "405" becomes "e=405".
     */
    String findMacroAndReplace(String url, String errorReplace){
        if (StringUtils.isEmpty(url)){
            return null;
        }

        if (macroReplacement == null){
            return null;
        }

        Pattern AllPattern = Pattern.compile(errorReplace == null ? ALL_PATTERN : ERRORCODE_PATTERN);
        Matcher matcher = AllPattern.matcher(url.trim());
        StringBuffer stringBuffer = new StringBuffer(url.length());

        // Every macro is replaced, as in "a=[CACHEBUSTING]&b=[ASSETURI]".
        while (matcher.find()) {
            String replace;
            String match = matcher.group();

            if (errorReplace != null){
                if (!match.contains("ERRORCODE")){
                    errorReplace = null;
                }
                replace = errorReplace;
            }else {
                if (match.contains("CONTENTPLAYHEAD")){
                    replace = macroReplacement.contentReplace();
                }else if (match.contains("CACHEBUSTING")){
                    replace = macroReplacement.cacheReplace();
                }else if (match.contains("ASSETURI")){
                    replace = macroReplacement.assetReplace();
                }else {
                    replace = null;
                }
            }

            // A null replacement leaves that macro unchanged, because the next append copies it
            // with the text around it.
            if (replace != null){
                // Quoted, so '$' and '\' in the replacement are kept as they are.
                matcher.appendReplacement(stringBuffer, Matcher.quoteReplacement(replace));
            }
        }
        matcher.appendTail(stringBuffer);
        return stringBuffer.toString();
    }

    /**
     * Each method is called once per matching macro, so a URL with two CACHEBUSTING macros calls
     * cacheReplace twice.
     */
    public interface MacroReplacement{

        String contentReplace();
        String cacheReplace();
        String assetReplace();
    }
}
