/*
 * Holds the integer-backed enums that the entities use for banner state, placement, orientation,
 * core and expand types, close-button position, animation, video skin and banner kind. Every enum
 * except VideoPlayerType stores an int passed to its private constructor and returns it from
 * getValue. Each also has static parseType methods that turn an int, or for some enums a string,
 * back into a constant. The parsers treat unknown input differently. Many fall back to an
 * UNDEFINED or UNKNOWN constant, but others return an ordinary constant, a caller-supplied default
 * or null, so callers must check which rule applies.
 */
package com.ixridor.sdk.network.entities;

public class AdformEnum {
	/**
	 * Banner state types.
	 */
	public enum State {
		UNDEFINED(-1),
		LOADING(0),
		DEFAULT(1),
		EXPANDED(2),
		RESIZED(3),
		HIDDEN(4);

		private int value;

		private State(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}

		/**
		 * Any value outside 1–4, including -1, falls into the default branch and yields LOADING,
		 * so this parser never returns UNDEFINED.
		 */
		public static State parseType(int value) {
			switch (value) {
				case 0:
				default:
					return State.LOADING;
				case 1:
					return State.DEFAULT;
				case 2:
					return State.EXPANDED;
				case 3:
					return State.RESIZED;
				case 4:
					return State.HIDDEN;
			}
		}

		/**
		 * Gives the lowercase name of each state. UNDEFINED has no case and gets null, so callers
		 * that may pass it must handle a null string.
		 */
		public static String getStateString(State type) {
			switch (type) {
				case LOADING:
					return "loading";
				case DEFAULT:
					return "default";
				case EXPANDED:
					return "expanded";
				case RESIZED:
					return "resized";
				case HIDDEN:
					return "hidden";
			}

			return null;
		}
	}

	/**
	 * Placement types for <code>"placementType"</code> MRAID property,
	 * defining whether the ad should be treated as an in-line ad or an interstitial.
	 */
	public enum PlacementType {
		UNKNOWN(-1),
		INLINE(0),
		INTERSTITIAL(1),
		VIDEO(2);

		private int value;

		private PlacementType(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}

		/**
		 * Values other than 0–2, including -1, give UNKNOWN.
		 */
		public static PlacementType parseType(int value) {
			switch (value) {
				case 0:
					return PlacementType.INLINE;
				case 1:
					return PlacementType.INTERSTITIAL;
				case 2:
					return PlacementType.VIDEO;
				default:
					return PlacementType.UNKNOWN;
			}
		}

		public static String getPlacementString(PlacementType type) {
			switch (type) {
				case INLINE:
					return "inline";
				case INTERSTITIAL:
					return "interstitial";
				case VIDEO:
					return "video";
				case UNKNOWN:
					return "unknown";
			}

			return null;
		}
	}

	/**
	 * List of possible values for the <code>"forcedOrientation"</code> MRAID property.
	 */
	public enum ForcedOrientation {
		UNKNOWN(-1),
		NONE(0),
		LANDSCAPE(1),
		PORTRAIT(2);

		private int value;

		private ForcedOrientation(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}

		/**
		 * Only 0, 1 and 2 are mapped; -1 and every other value give UNKNOWN.
		 */
		public static ForcedOrientation parseType(int value) {
			switch (value) {
				case 0:
					return ForcedOrientation.NONE;
				case 1:
					return ForcedOrientation.LANDSCAPE;
				case 2:
					return ForcedOrientation.PORTRAIT;
			}

			return ForcedOrientation.UNKNOWN;
		}

		/**
		 * Matching is exact and case-sensitive: "Portrait" or " portrait" gives UNKNOWN, as does
		 * null.
		 */
		public static ForcedOrientation parseType(String type) {
			if (type == null)
				return ForcedOrientation.UNKNOWN;

			if (type.equals("portrait")) {
				return ForcedOrientation.PORTRAIT;
			}
			if (type.equals("landscape")) {
				return ForcedOrientation.LANDSCAPE;
			}
			if (type.equals("none")) {
				return ForcedOrientation.NONE;
			}

			return ForcedOrientation.UNKNOWN;
		}
	}

	/**
	 * Core types.
	 */
	public enum CoreType {
		/**
		 * BANNER, EXPAND and RESIZE all store 0, so getValue cannot tell them apart.
		 */
		UNDEFINED(-1),
		BANNER(0),
		EXPAND(0),
		RESIZE(0),
		INTERSTITIAL(1);

		private int value;

		private CoreType(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}

		/**
		 * Numbers the constants by their position after UNDEFINED rather than by their stored
		 * values. For example, parseType(1) returns EXPAND while INTERSTITIAL.getValue() is 1, so
		 * parseType(x.getValue()) does not give x back for every constant.
		 */
		public static CoreType parseType(int value) {
			switch (value) {
				case 0:
					return CoreType.BANNER;
				case 1:
					return CoreType.EXPAND;
				case 2:
					return CoreType.RESIZE;
				case 3:
					return CoreType.INTERSTITIAL;
				default:
					return CoreType.UNDEFINED;
			}
		}
	}

	/**
	 * List of possible types of expanded ads.
	 */
	public enum ExpandType {
		UNDEFINED(-1),
		ONE_PART(0),
		TWO_PART(1);

		private int value;

		private ExpandType(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}

		/**
		 * Unknown values default to ONE_PART; only -1 gives UNDEFINED.
		 */
		public static ExpandType parseType(int value) {
			switch (value) {
				case 0:
				default:
					return ExpandType.ONE_PART;
				case 1:
					return ExpandType.TWO_PART;
				case -1:
					return ExpandType.UNDEFINED;
			}
		}
	}

	/**
	 * Resize close types.
	 * Specifies where the close region of a resized ad is placed.
	 */
	public enum ResizeCloseType {
		UNDEFINED(-1),
		TOP_LEFT(0),
		TOP_RIGHT(1),
		BOTTOM_LEFT(2),
		BOTTOM_RIGHT(3),
		CENTER(4),
		TOP_CENTER(5),
		BOTTOM_CENTER(6);

		private int value;

		private ResizeCloseType(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}

		/**
		 * Values outside 0–6 give UNDEFINED.
		 */
		public static ResizeCloseType parseType(int value) {
			switch (value) {
				case 0:
					return ResizeCloseType.TOP_LEFT;
				case 1:
					return ResizeCloseType.TOP_RIGHT;
				case 2:
					return ResizeCloseType.BOTTOM_LEFT;
				case 3:
					return ResizeCloseType.BOTTOM_RIGHT;
				case 4:
					return ResizeCloseType.CENTER;
				case 5:
					return ResizeCloseType.TOP_CENTER;
				case 6:
					return ResizeCloseType.BOTTOM_CENTER;
			}

			return ResizeCloseType.UNDEFINED;
		}

		/**
		 * Accepts only the exact lowercase, hyphenated names; any other string or null gives
		 * UNDEFINED.
		 */
		public static ResizeCloseType parseType(String type) {
			if (type == null)
				return ResizeCloseType.UNDEFINED;

			if (type.equals("top-left")) {
				return ResizeCloseType.TOP_LEFT;
			}
			if (type.equals("top-right")) {
				return ResizeCloseType.TOP_RIGHT;
			}
			if (type.equals("center")) {
				return ResizeCloseType.CENTER;
			}
			if (type.equals("bottom-left")) {
				return ResizeCloseType.BOTTOM_LEFT;
			}
			if (type.equals("bottom-right")) {
				return ResizeCloseType.BOTTOM_RIGHT;
			}
			if (type.equals("top-center")) {
				return ResizeCloseType.TOP_CENTER;
			}
			if (type.equals("bottom-center")) {
				return ResizeCloseType.BOTTOM_CENTER;
			}

			return ResizeCloseType.UNDEFINED;
		}
	}

	/**
	 * Supported orientations of device.
	 */
	public enum OrientationType {
		UNDEFINED(-1),
		PORTRAIT(0),
		LANDSCAPE(1);

		private int value;

		private OrientationType(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}

		/**
		 * Only 0 and 1 are mapped; -1 and any other value give UNDEFINED.
		 */
		public static OrientationType parseType(int value) {
			switch (value) {
				case 0:
					return OrientationType.PORTRAIT;
				case 1:
					return OrientationType.LANDSCAPE;
				default:
					return OrientationType.UNDEFINED;
			}
		}

	}

	/**
	 * Supported ad position types.
	 */
	public enum AdPositionType {
		UNKNOWN(-1),
		TOP(0),
		BOTTOM(1);

		private int value;

		private AdPositionType(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}

		public static AdPositionType parseType(String position) {
			if (position == null)
				return UNKNOWN;

			// Lowercasing first makes the match case-insensitive, so "TOP" and "Top" both give
			// TOP. toLowerCase() without arguments uses the default locale.
			if (position.toLowerCase().equals("top")) {
				return TOP;
			}
			if (position.toLowerCase().equals("bottom")) {
				return BOTTOM;
			}

			return UNKNOWN;
		}
	}

	/**
	 * Types of animations.
	 */
	public enum AnimationType {
		NO_ANIMATION(-1),
		SLIDE(0),
		FADE(1);

		private int value;

		private AnimationType(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}

		/**
		 * Only 0, 1 and -1 are recognised. Any other value returns defaultType unchanged, which
		 * may itself be null.
		 */
		public static AnimationType parseType(int value, AnimationType defaultType) {
			switch (value) {
				case 0:
					return AnimationType.SLIDE;
				case 1:
					return AnimationType.FADE;
				case -1:
					return AnimationType.NO_ANIMATION;
			}

			return defaultType;
		}

		// Unity specific
		public static AnimationType parseUnityType(int value) {
			switch (value) {
				case 0:
					return AnimationType.SLIDE;
				case 1:
					return AnimationType.FADE;
				case 2:
					return AnimationType.NO_ANIMATION;
			}

			return AnimationType.NO_ANIMATION;
		}
	}

	/**
	 * Video player skin type.
	 */
	public enum VideoPlayerSkinType {
		DEFAULT(0),
		MINIMAL(1);

		private int value;

		private VideoPlayerSkinType(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}

		/**
		 * Returns null for anything other than 0 or 1, so callers must check for null before use.
		 */
		public static VideoPlayerSkinType parseType(int value) {
			switch (value) {
				case 0:
					return VideoPlayerSkinType.DEFAULT;
				case 1:
					return VideoPlayerSkinType.MINIMAL;
			}
			return null;
		}
	}

	/**
	 * List of available banner types.
	 */
	public enum BannerType {
		BANNER(0),
		VIDEO(1);

		private int value;

		private BannerType(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}

		/**
		 * Only 0 gives BANNER; every other value, including negatives, gives VIDEO.
		 */
		public static BannerType parseType(int value) {
			switch (value) {
				case 0:
					return BannerType.BANNER;
				default:
					return BannerType.VIDEO;
			}
		}
	}
	
	/**
	 * Type of video player.
	 */
	public enum VideoPlayerType {
		/**
		 * Unlike the other enums here, these constants carry no int value and have no parser, so
		 * only their names and ordinals tell them apart.
		 */
		CONTENT_PLAYER,
		playerType,
		AD_PLAYER,
    }


}
