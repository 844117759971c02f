/*
 * Builds an object tree from an XML stream by reflection: parse pulls events one at a time and
 * hands each to dig, which keeps an array indexed by element depth holding the object built for
 * each open element. Classes annotated with XmlClass are created when their tagName matches, and
 * XmlProperty fields tell dig which child tags, attributes and text map onto which type. Each
 * built value reaches its parent through XmlParsable.defineObject. Tags with no matching class
 * become XmlEntity placeholders, and text is converted to String, Integer, Long, Float, Boolean or
 * Short. The result is the first non-placeholder object that appears in the depth array.
 */
package com.ixridor.sdk.parsers.vast;

import android.util.Xml;

import com.ixridor.sdk.parsers.annotations.XmlClass;
import com.ixridor.sdk.parsers.annotations.XmlProperty;
import com.ixridor.sdk.parsers.entities.XmlEntity;
import com.ixridor.sdk.parsers.enums.TagType;
import com.ixridor.sdk.parsers.interfaces.XmlParsable;
import com.ixridor.sdk.utils.LogUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Xml parser responsible for parsing xml classes.
 * @param <RootClass> type of the parsed root object
 */
public class XmlParser<RootClass extends XmlParsable>  {

    /**
     * self text values. When parsing data that are strings and need to be packaged to a new class,
     * we use this property to move to the variable that contains the text
     */
    public static final String SELF_TEXT = "__self-text";

    /**
     * Class type of each parser.
     */
    private final Class classType;

    /**
     * Constructor
     * @param classType value to be set
     */
    public XmlParser(Class classType)
    {
        // dig tries this root type for every tag whose parent slot is empty or holds an object of
        // a class without XmlClass, matching it against that annotation's tagName.
        this.classType = classType;
    }

    /**
     * Parses incoming input stream
     * @param inputStream input stream
     * @return parsed object
     * @throws IOException thrown when parsing fails
     * @throws XmlPullParserException thrown when parsing fails
     */
    public RootClass parse(InputStream inputStream) throws IOException, XmlPullParserException {
        // Stays null when no tag ever yields a non-XmlEntity object, and the caller then receives
        // null.
        RootClass object = null;

        try
        {
            XmlPullParser parser = Xml.newPullParser();

            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);

            // A null encoding lets the parser work out the encoding from the stream itself.
            parser.setInput(inputStream, null);

            int eventType = parser.getEventType();

            // Slot i holds the object for the open element at depth i; 100 is only a starting
            // size, because dig enlarges the array when needed.
            Object[] digObjects = new Object[100];

            // The condition tests the type read before the last next(), so the END_DOCUMENT event
            // also passes once through dig, where no case matches it.
            while (eventType != XmlPullParser.END_DOCUMENT)
            {
                eventType = parser.getEventType();

                if (eventType == XmlPullParser.START_DOCUMENT)
                {
                    parser.next();
                    continue;
                }

                // dig may return a larger copy, so the result must be reassigned or objects at
                // deeper levels would be lost.
                digObjects = dig(this.classType, digObjects, parser);

                // Checked after every event but assigned only once; with a matching root tag at
                // depth 1, this is the root instance created on its START_TAG.
                if (object == null)
                {
                    object = (RootClass) lastNonXmlEntityObject(digObjects);
                }
                parser.next();
            }
        }
        finally {
            // The stream is closed even when parsing throws, so callers cannot reuse it.
            inputStream.close();
        }


        return object;
    }

    /**
     * Handles the current parser event, keeping one object per depth level in the returned array,
     * which is the given array or a larger copy of it when the document is nested deeper.
     */
    Object[] dig(Class rootClass, Object[] digged, XmlPullParser parser) throws XmlPullParserException, IOException {

        Object target = null;
        int eventType = parser.getEventType();

        int currentDepth = parser.getDepth();

        // Example: at depth 100 with 100 slots, the array grows to max(101, 200) = 200 slots.
        if (currentDepth >= digged.length) {
            digged = Arrays.copyOf(digged, Math.max(currentDepth + 1, digged.length * 2));
        }

        switch (eventType)
        {
            case XmlPullParser.START_TAG:
            {

                boolean isCustom = false;

                // At depth 1 this reads slot 0, which START_TAG never fills, so the top element is
                // always matched against rootClass.
                if (digged[currentDepth -1] != null)
                    isCustom = isCustomXmlClass(digged[currentDepth -1].getClass());

                String tagName = parser.getName().toLowerCase();

                // The slot is normally empty here, because the END_TAG of the previous sibling at
                // this depth cleared it.
                if (digged[currentDepth] == null)
                {
                    if (!isCustom)
                    {
                        // Under a parent without XmlClass, only rootClass is tried; a tag whose
                        // name differs from its XmlClass tagName gets null.
                        digged[currentDepth] = createObjectFromXmlClass(rootClass, tagName);
                    } else
                    {
                        // Under an annotated parent, that parent's XmlProperty TAG fields decide
                        // which type is built.
                        digged[currentDepth] = createObjectFromXmlProperty(digged[currentDepth -1].getClass(), TagType.TAG, tagName, null);
                    }

                    // The placeholder keeps depth tracking intact and carries the tag name for a
                    // later TEXT event.
                    if (digged[currentDepth] == null) {
                        digged[currentDepth] = new XmlEntity(tagName);
                    }
                }

                // Placeholders are never passed to the parent; only objects built from annotations
                // are registered.
                if (isCustom && digged[currentDepth -1] instanceof XmlParsable && !(digged[currentDepth] instanceof XmlEntity))
                    ((XmlParsable)digged[currentDepth -1]).defineObject(TagType.TAG, tagName, digged[currentDepth]);


                // Unmatched attribute names give a null target, which is still passed to
                // defineObject because null is not an XmlEntity, so implementations must accept
                // null.
                for (int i=0;i<parser.getAttributeCount();i++)
                {
                    target = createObjectFromXmlProperty(digged[currentDepth].getClass(), TagType.ATTRIBUTE, parser.getAttributeName(i), parser.getAttributeValue(i));

                    if (digged[currentDepth] instanceof XmlParsable && !(target instanceof XmlEntity))
                        ((XmlParsable)digged[currentDepth]).defineObject(TagType.ATTRIBUTE, parser.getAttributeName(i), target);
                }

                break;
            }
            case XmlPullParser.END_TAG:
            {
                // Clearing the slot lets the next sibling at the same depth get a fresh object.
                digged[currentDepth] = null;
                break;
            }
            case XmlPullParser.TEXT:
            {
                // TEXT reports the depth of the element that holds the text, so slot currentDepth
                // is that element and currentDepth-1 is its parent.
                if (digged[currentDepth] instanceof XmlEntity)
                {
                    if (digged[currentDepth] != null && digged[currentDepth -1] != null) {
                        String tagName = ((XmlEntity) (digged[currentDepth])).getName();

                        String text = parser.getText();

                        if (text != null) {
                            text = text.trim();
                        }

                        // Example: <Duration>12</Duration> under a parent with an Integer TEXT
                        // field whose tagName is "duration" produces Integer 12, matched ignoring
                        // case.
                        target = createObjectFromXmlProperty(digged[currentDepth -1].getClass(), TagType.TEXT, tagName, text);

                        if (target != null) {
                            // When no field matches, the placeholder stays in the slot and is what
                            // defineObject receives.
                            digged[currentDepth] = target;
                        }

                        if (digged[currentDepth -1] instanceof XmlParsable)
                            ((XmlParsable) digged[currentDepth -1]).defineObject(TagType.TEXT, tagName, digged[currentDepth]);
                    }
                } else {
                    // For an element built from an annotated class, its own text is converted with
                    // XmlClass.textType and delivered under SELF_TEXT. Whitespace between child
                    // tags trims to "", which becomes "" for String; for Integer it logs a
                    // NumberFormatException and makes no call.
                    if (isCustomXmlClass(digged[currentDepth].getClass()))
                    {
                        Class textType = digged[currentDepth].getClass().getAnnotation(XmlClass.class).textType();

                        String text = parser.getText();

                        if (text != null) {
                            text = text.trim();
                        }

                        target = createPrimitiveObject(textType, text);

                        if (target != null && digged[currentDepth]  instanceof  XmlParsable)
                            ((XmlParsable) digged[currentDepth]).defineObject(TagType.TEXT_SELF, SELF_TEXT, target);
                    }



                }
            }
        }


        return  digged;
    }



    /**
     * Searches only the fields declared on objectClass itself, and the first XmlProperty whose
     * tagType and tagName (case ignored) match wins. TAG matches create an instance; ATTRIBUTE and
     * TEXT matches convert variable. Returns null when nothing matches or variable is null.
     */
    Object createObjectFromXmlProperty(Class objectClass, TagType tagType, String name, String variable)
    {
        if (tagType == null)
            return null;

        Field[] fields= objectClass.getDeclaredFields();

        for (Field field : fields)
        {
            XmlProperty property = field.getAnnotation(XmlProperty.class);

            if (property == null)
                continue;

            if (property.tagType() == tagType  && property.tagName().equalsIgnoreCase(name))
            {
                if (tagType == TagType.TAG)
                {
                    // Annotated types go through createObjectFromXmlClass, which also requires
                    // their own XmlClass tagName to equal the tag; otherwise it returns null and
                    // dig falls back to XmlEntity.
                    XmlClass xmlClassAnnotation = (XmlClass)(property.classType().getAnnotation(XmlClass.class));
                    if (xmlClassAnnotation != null)
                        return createObjectFromXmlClass(property.classType(),name);
                    else
                        return createObject(property.classType());
                }
                else
                {
                    if (variable == null)
                        return null;

                    return  createPrimitiveObject(property.classType(), variable);
                }
            }
        }

        return null;
    }

    /**
     * Unsupported classes and unparsable numbers both yield null. Boolean never fails and gives
     * false for any text other than "true" in any case.
     */
    Object createPrimitiveObject(Class valueClass, String variable) {
        if (variable == null)
            return null;

        if (valueClass == null)
            return null;

        try {
            if (valueClass == String.class) {
                return variable;
            } else if (valueClass == Integer.class) {
                return Integer.parseInt(variable);
            } else if (valueClass == Long.class) {
                return Long.parseLong(variable);
            } else if (valueClass == Float.class) {
                return Float.parseFloat(variable);
            } else if (valueClass == Boolean.class) {
                return Boolean.parseBoolean(variable);
            } else if (valueClass == Short.class) {
                return Short.parseShort(variable);
            }
        } catch (NumberFormatException ex)
        {
            LogUtils.e("Error parsing format of the variable " + variable + ". Trying to parse into " + valueClass.getName() +".", ex);
        }



        return null;
    }

    /**
     * Needs a public no-argument constructor; any reflection failure is printed and yields null.
     */
    Object createObject(Class objectClass)
    {
        try {
            return objectClass.getConstructor().newInstance();

        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } return null;
    }


    /**
     * Example: tag "vast" matches an annotation tagName "VAST"; dig lowercases tag names, so case
     * must be ignored here.
     */
    Object createObjectFromXmlClass(Class objectClass, String tagName)
    {
        if (tagName == null)
            return null;

        if (objectClass == null)
            return null;

        try {
            XmlClass classTag = (XmlClass)objectClass.getAnnotation(XmlClass.class);

            if (classTag == null)
                return null;

            if (!classTag.tagName().equalsIgnoreCase(tagName))
                return null;

            return objectClass.getConstructor().newInstance();

        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            System.out.println(e.getMessage());
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } return null;
    }

    /**
     * Scans from the deepest slot down to index 1 and returns the deepest built object that is not
     * a placeholder; index 0 is skipped, and START_TAG never fills it.
     */
    Object lastNonXmlEntityObject(Object[] digged)
    {
        if (digged == null)
            return  null;


        for (int i = digged.length -1; i>0; i--)
        {
            if (digged[i] != null && !(digged[i] instanceof  XmlEntity))
            {
                return digged[i];
            }
        }

        return null;
    }

    boolean isCustomXmlClass(Class classType)
    {
        XmlClass xmlClass = (XmlClass)classType.getAnnotation(XmlClass.class);

        if (xmlClass != null)
            return true;

        else
            return false;
    }

    /**
     * Encodes the string as UTF-8 bytes for parse; a null string gives a null stream.
     */
    public static InputStream wrapStringAsInputStream(String xml) {
        if (xml == null)
            return null;
        try {
            return new ByteArrayInputStream(xml.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }




}
