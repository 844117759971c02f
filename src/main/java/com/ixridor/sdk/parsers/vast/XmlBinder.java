package com.ixridor.sdk.parsers.vast;

import com.ixridor.sdk.parsers.annotations.XmlProperty;
import com.ixridor.sdk.parsers.enums.ObjType;
import com.ixridor.sdk.utils.LogUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Stores a parsed value in the field whose XmlProperty tag name matches, ignoring case; an ARRAY
 * field collects the values in an ArrayList. Values without a matching field are dropped.
 */
public class XmlBinder {

    @SuppressWarnings("unchecked")
    public static void bind(Object target, String tagName, Object value) {
        if (target == null || tagName == null) {
            return;
        }
        for (Field field : target.getClass().getDeclaredFields()) {
            XmlProperty property = field.getAnnotation(XmlProperty.class);
            if (property == null || !property.tagName().equalsIgnoreCase(tagName)) {
                continue;
            }
            try {
                field.setAccessible(true);
                if (property.objType() == ObjType.ARRAY) {
                    ArrayList<Object> list = (ArrayList<Object>) field.get(target);
                    if (list == null) {
                        list = new ArrayList<>();
                        field.set(target, list);
                    }
                    list.add(value);
                } else {
                    field.set(target, value);
                }
            } catch (IllegalAccessException | IllegalArgumentException e) {
                LogUtils.e("Can't bind " + tagName, e);
            }
            return;
        }
    }
}
