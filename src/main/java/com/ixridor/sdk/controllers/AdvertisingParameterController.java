/*
 * Turns XML layout attributes into ad settings and turns those settings into view sizes.
 * parseXmlLayoutParameters keeps only the known keys. defineLayoutParameters then parses the kept
 * keys into the inherited masterTagId, debug and adSize fields. The sizing methods read adSize and
 * contractAdSize and check each dimension with isLayoutParameterValid, which requires a width of
 * at least 150 and a height of at least 30. A dimension that fails the check falls back to the
 * device default on its own, without affecting the other dimension.
 */
package com.ixridor.sdk.controllers;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixridor.sdk.network.controllers.CoreParameterController;
import com.ixridor.sdk.network.entities.Dimen;
import com.ixridor.sdk.network.utils.CoreUtils;
import com.ixridor.sdk.utils.AdSize;
import com.ixridor.sdk.utils.LogUtils;
import com.ixridor.sdk.utils.SmartAdSize;
import com.ixridor.sdk.utils.StringUtils;
import com.ixridor.sdk.utils.Utils;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AdvertisingParameterController extends CoreParameterController {
	public static final String KEY_ATTR_MASTER_TAG_ID = "mastertag_id";
	public static final String KEY_ATTR_DEBUG = "debug_mode";
	public static final String KEY_ATTR_AD_WIDTH = "ad_width";
	public static final String KEY_ATTR_AD_HEIGHT = "ad_height";
	public static final String KEY_ATTR_AD_POSITION = "ad_position";
	public static final String VALUE_ATTR_AD_POSITION_BOTTOM = "bottom";
	public static final String VALUE_ATTR_AD_POSITION_TOP = "top";

	/**
	 * Whitelist used by parseXmlLayoutParameters; attributes with any other name are dropped.
	 */
	private static final String[] validAttributes = { KEY_ATTR_MASTER_TAG_ID,
			KEY_ATTR_DEBUG, KEY_ATTR_AD_WIDTH, KEY_ATTR_AD_HEIGHT,
			KEY_ATTR_AD_POSITION };

	public AdvertisingParameterController() {}

	/**
	 * Returns an empty map for null attributes; if a name appears twice, the later value wins.
	 */
	public static HashMap<String, String> parseXmlLayoutParameters(
			AttributeSet attributes) {
		HashMap<String, String> xmlAttributes = new HashMap<String, String>();
		if (attributes == null)
			return xmlAttributes;

		int attrCount = attributes.getAttributeCount();

		for (int i = 0; i < attrCount; i++) {
			String attrName = attributes.getAttributeName(i);
			String attrValue = attributes.getAttributeValue(i);
			for (String validAttr : validAttributes) {
				if (validAttr.equals(attrName))
					xmlAttributes.put(attrName, attrValue);
			}
		}

		return xmlAttributes;
	}

	public void defineLayoutParameters(
			HashMap<String, String> layoutParameters) {
		if (layoutParameters == null)
			return;

		// Resets the size to -1 x -1, so a missing or unparsable ad_width or ad_height stays "not
		// defined" for isLayoutParameterValid.
		adSize = new AdSize(-1, -1);

		for (String key : layoutParameters.keySet()) {
			if (key.equals(KEY_ATTR_MASTER_TAG_ID)) {
				try {
					// An unparsable id is logged and leaves masterTagId at its previous value.
					masterTagId = Integer.parseInt(layoutParameters.get(key));
				} catch (NumberFormatException e) {
					LogUtils.e("Error parsing master tag.", e);
				}
			} else if (key.equals(KEY_ATTR_DEBUG)) {
				// Only the exact string "true" turns debug on; this method never sets it back to
				// false.
				if (layoutParameters.get(key).equals("true")) {
					debug = true;
				}
			} else if (key.equals(KEY_ATTR_AD_WIDTH)) {
				// extractDimen strips a trailing unit, so "320dp" becomes "320"; a null result
				// makes parseInt throw NumberFormatException, which is caught and leaves the width
				// at -1.
				String strWidth = extractDimen(layoutParameters.get(key));
				try {
					adSize.setWidth(Integer.parseInt(strWidth));
				} catch (NumberFormatException e) {
					LogUtils.e("Error parsing width in ad dimension.", e);
				}
			} else if (key.equals(KEY_ATTR_AD_HEIGHT)) {
				String strHeight = extractDimen(layoutParameters.get(key));
				try {
					adSize.setHeight(Integer.parseInt(strHeight));
				} catch (NumberFormatException e) {
					LogUtils.e("Error parsing height in ad dimension.", e);
				}
			}
		}
	}

	/**
	 * Found invalid layout parameters. Add error label.
	 */
	public void addIBDisplayWithErrors(ViewGroup container) {
		// Sizes the container to the resolved size and colours it, then stacks one centred text
		// line per problem found.
		AdSize size = getAdSizeOrDefaultSize(container.getContext());
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				size.getWidthInPx(container.getContext()),
				size.getHeightInPx(container.getContext()));
		container.setLayoutParams(params);
		container.setBackgroundColor(Color.parseColor("#26ACF3"));

		LinearLayout layoutErrors = new LinearLayout(container.getContext());
		layoutErrors.setGravity(Gravity.CENTER);
		layoutErrors.setOrientation(LinearLayout.VERTICAL);

		// Copies the container's width and height into new params for the centred error column.
		params = new RelativeLayout.LayoutParams((ViewGroup.LayoutParams) params);
		params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		container.addView(layoutErrors, params);

		if (masterTagId == -1) {
			layoutErrors
					.addView(addInEditInfo(container.getContext(),
							"Master TAG is missing!"));
		}

		// The check uses the layout-defined adSize, while the fallback value in the message comes
		// from getAdSizeOrDefaultSize.
		String errorWidthMessage = isLayoutParameterValid(AdSize.LayoutType.WIDTH,
				adSize);

		if (errorWidthMessage != null) {
			layoutErrors.addView(addInEditInfo(
					container.getContext(),
					errorWidthMessage + " Using default value of "
							+ size.getWidth() + "."));
		}

		String errorHeightMessage = isLayoutParameterValid(AdSize.LayoutType.HEIGHT,
				adSize);

		if (errorHeightMessage != null) {
			layoutErrors.addView(addInEditInfo(container.getContext(),
					errorHeightMessage + " Using default value of "
							+ size.getHeight() + "."));
		}
	}

	private TextView addInEditInfo(Context context, String message) {
		TextView textView = new TextView(context);
		textView.setTextSize(10);
		textView.setGravity(Gravity.CENTER);
		textView.setText(message);
		return textView;
	}

	/**
	 * Changes layout params to valid ones. If no valid size is available, the
	 * default dimension is used.
	 * 
	 * @return modified params, or null if context or params is null
	 */
	public ViewGroup.LayoutParams modifyLayoutParams(Context context,
			ViewGroup.LayoutParams params, boolean preferContractSize) {
		if (context == null || params == null)
			return null;

		// Order of preference: a SmartAdSize, then the contract size when preferContractSize is
		// true, then the layout size, then the device default.
		Dimen defaultDimen = Utils.createDefaultDimen(context);

		if (adSize != null && adSize instanceof SmartAdSize) {
			prepareParamsByAdSize(context, params, defaultDimen, adSize);
		} else if (preferContractSize && contractAdSize != null) {
			prepareParamsByAdSize(context, params, defaultDimen, contractAdSize);
		} else if (adSize != null) {
			prepareParamsByAdSize(context, params, defaultDimen, adSize);
		} else {
			params.width = defaultDimen.width;
			params.height = defaultDimen.height;
		}
		return params;
	}

	void prepareParamsByAdSize(Context context,
			ViewGroup.LayoutParams params, Dimen defaultDimen, AdSize adSize) {
		// Each dimension is decided on its own; for example, a 320 x 20 size keeps 320 for the
		// width but takes the default height, because 20 is under the minimum of 30.
		params.width = isLayoutParameterValid(AdSize.LayoutType.WIDTH, adSize) == null ? adSize
				.getWidthInPx(context) : defaultDimen.width;
		params.height = isLayoutParameterValid(AdSize.LayoutType.HEIGHT, adSize) == null ? adSize
				.getHeightInPx(context) : defaultDimen.height;
	}

	/**
	 * Acts only on a SmartAdSize. The height is 90 on tablets, 50 on phones in portrait and 32 on
	 * phones in landscape, so every case passes the minimum height of 30. The width is deviceWidth
	 * in px converted with pxToDp, or the screen width when deviceWidth is 0 or less.
	 */
	public void calculateSmartAdSize(Context context, int deviceWidth) {
		if (adSize != null && adSize instanceof SmartAdSize) {
			Dimen device = Utils.pullScreenSize(context);
			int screenOrientation = context.getResources()
					.getConfiguration().orientation;
			float density = context.getResources()
					.getDisplayMetrics().density;
			if (CoreUtils.isTablet(context)) {
				adSize.setHeight(90);
			} else {
				if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
					adSize.setHeight(50);
				} else {
					adSize.setHeight(32);
				}
			}
			if (deviceWidth > 0) {
				adSize.setWidth(CoreUtils.pxToDp(deviceWidth, density));
			} else {
				adSize.setWidth(CoreUtils.pxToDp(device.width, density));
			}
			LogUtils.d("calculated ad size: " + adSize.toString());
		}
	}

	public ViewGroup.LayoutParams maxOutLayoutParams(Dimen defaultDimen) {
		if (defaultDimen == null)
			return null;
		// The MATCH_PARENT values are overwritten at once by the default dimensions.
		ViewGroup.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		params.width = defaultDimen.width;
		params.height = defaultDimen.height;
		return params;
	}

	/**
	 * Check whether valid ad size exists and if no - return the default
	 * settings.
	 * 
	 * @return dip size or default for the device.
	 */
	public AdSize getAdSizeOrDefaultSize(Context context) {
		// Starts from the device-type defaults; when adSize is null these are returned unchanged,
		// even if a contract size exists.
		AdSize adSizeFinal = new AdSize((int)Utils.getWidthDeviceType(context),
				(int)Utils.getHeightDeviceType(context));
		if (adSize == null)
			return adSizeFinal;

		// When a contract size exists it replaces the layout size entirely, and each of its valid
		// dimensions overrides the default.
		if (contractAdSize != null) {
			if (isLayoutParameterValid(AdSize.LayoutType.WIDTH, contractAdSize) == null) {
				adSizeFinal.setWidth(contractAdSize.getWidth());
			}
			if (isLayoutParameterValid(AdSize.LayoutType.HEIGHT, contractAdSize) == null) {
				adSizeFinal.setHeight(contractAdSize.getHeight());
			}
		} else {
			if (isLayoutParameterValid(AdSize.LayoutType.WIDTH, adSize) == null) {
				adSizeFinal.setWidth(adSize.getWidth());
			}
			if (isLayoutParameterValid(AdSize.LayoutType.HEIGHT, adSize) == null) {
				adSizeFinal.setHeight(adSize.getHeight());
			}
		}
		return adSizeFinal;
	}

	/**
	 * Checks the given dimension against its minimum supported value.
	 * 
	 * @return error message, or null if the dimension is valid
	 */
	public static String isLayoutParameterValid(AdSize.LayoutType layoutType,
			AdSize ad) {
		// Returns null when the dimension is valid. For example, width 120 gives "Minimum
		// supported WIDTH is 150, was provided 120.", and width -1 gives "Ad WIDTH not defined.".
		if (layoutType == null || ad == null)
			return "Ad size not defined.";
		int layoutSize = -1;
		int layoutBound = -1;
		if (layoutType == AdSize.LayoutType.WIDTH) {
			layoutSize = ad.getWidth();
			layoutBound = 150;
		} else if (layoutType == AdSize.LayoutType.HEIGHT) {
			layoutSize = ad.getHeight();
			layoutBound = 30;
		}
		if (layoutBound != -1 && layoutSize != -1) {
			if (layoutSize >= layoutBound) {
				return null;
			}
		} else
			return "Ad " + layoutType.name() + " not defined.";

		return "Minimum supported " + layoutType.name() + " is " + layoutBound
				+ ", was provided " + layoutSize + ".";
	}

	public static String extractDimen(String strDimen) {
		if (StringUtils.isEmpty(strDimen))
			return null;
		// The pattern can match an empty string, so find() stops at index 0 and only a leading
		// number counts: "-5px" gives "-5", while "px5" gives null.
		String regex = "(-)?[0-9]*";
		Pattern numberPattern = Pattern.compile(regex);
		Matcher m = numberPattern.matcher(strDimen.trim());
		if (m.find()) {
			if (StringUtils.isEmpty(m.group()))
				return null;
			return m.group();
		}
		return null;
	}
}
