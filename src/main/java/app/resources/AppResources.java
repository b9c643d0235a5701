/*
 * Holds compile-time int constants that identify app resources, grouped into nested classes by
 * kind, plus int arrays of attribute identifiers with index constants into them. The name of each
 * scalar constant ends in the hexadecimal form of its own value, so attr_7f04003a is 0x7f04003a,
 * which is 2130968634 in decimal. These are static final primitives with constant initializers, so
 * Java inlines them into any class that reads them when that class is compiled, and a changed
 * value reaches only code recompiled against it. The array fields are not constant variables and
 * are read at run time. No code here runs; the nested classes only group names.
 */
package app.resources;

/**
 * Application resource identifiers.
 */
public final  class AppResources {
	/**
	 * Attributes.
	 */
	public static final class AttrIds {
		/**
		 * Constants in AttrIds are listed in ascending order of value. Several of them, such as
		 * this one, reappear as elements of the StyleableIds arrays, where code reaches them by
		 * position rather than by name.
		 */
		public static final int attr_7f04003a = 2130968634;
		public static final int attr_7f040164 = 2130968932;
		public static final int attr_7f04022c = 2130969132;
		public static final int attr_7f04022e = 2130969134;
		public static final int attr_7f04022f = 2130969135;
		public static final int attr_7f040230 = 2130969136;
		public static final int attr_7f040231 = 2130969137;
		public static final int attr_7f040232 = 2130969138;
		public static final int attr_7f040233 = 2130969139;
		public static final int attr_7f040235 = 2130969141;
		public static final int attr_7f040236 = 2130969142;
		public static final int attr_7f040237 = 2130969143;
		public static final int attr_7f04029e = 2130969246;
		public static final int attr_7f0402ab = 2130969259;
		public static final int attr_7f0402ac = 2130969260;
		public static final int attr_7f0402ad = 2130969261;
		public static final int attr_7f0402de = 2130969310;
		public static final int attr_7f0402e8 = 2130969320;
		public static final int attr_7f0402e9 = 2130969321;
		public static final int attr_7f0404a4 = 2130969764;
		public static final int attr_7f040575 = 2130969973;
	}
	/**
	 * Boolean.
	 */
	public static final class BoolIds {
		/**
		 * The values here are not consecutive (2131100436 is followed by 2131100452), so an
		 * identifier cannot be found by adding one to another; look each one up by its name.
		 */
		public static final int bool_7f060313 = 2131100435;
		public static final int bool_7f060314 = 2131100436;
		public static final int bool_7f060324 = 2131100452;
		public static final int bool_7f060326 = 2131100454;
	}
	/**
	 * Color.
	 */
	public static final class ColorIds {
		/**
		 * The colour identifiers form two consecutive runs, 2131166033 to 2131166039 and
		 * 2131166756 to 2131166770, and each step adds one to both the value and the hex suffix.
		 */
		public static final int color_7f070351 = 2131166033;
		public static final int color_7f070352 = 2131166034;
		public static final int color_7f070353 = 2131166035;
		public static final int color_7f070354 = 2131166036;
		public static final int color_7f070355 = 2131166037;
		public static final int color_7f070356 = 2131166038;
		public static final int color_7f070357 = 2131166039;
		public static final int color_7f070624 = 2131166756;
		public static final int color_7f070625 = 2131166757;
		public static final int color_7f070626 = 2131166758;
		public static final int color_7f070627 = 2131166759;
		public static final int color_7f070628 = 2131166760;
		public static final int color_7f070629 = 2131166761;
		public static final int color_7f07062a = 2131166762;
		public static final int color_7f07062b = 2131166763;
		public static final int color_7f07062c = 2131166764;
		public static final int color_7f07062d = 2131166765;
		public static final int color_7f07062e = 2131166766;
		public static final int color_7f07062f = 2131166767;
		public static final int color_7f070630 = 2131166768;
		public static final int color_7f070631 = 2131166769;
		public static final int color_7f070632 = 2131166770;
	}
	/**
	 * Drawables.
	 */
	public static final class DrawableIds {
		/**
		 * Drawable identifiers are consecutive except that 0x7f080167 has no constant, between
		 * drawable_7f080166 (2131231078) and drawable_7f080168 (2131231080).
		 */
		public static final int drawable_7f08015f = 2131231071;
		public static final int drawable_7f080160 = 2131231072;
		public static final int drawable_7f080161 = 2131231073;
		public static final int drawable_7f080162 = 2131231074;
		public static final int drawable_7f080163 = 2131231075;
		public static final int drawable_7f080164 = 2131231076;
		public static final int drawable_7f080165 = 2131231077;
		public static final int drawable_7f080166 = 2131231078;
		public static final int drawable_7f080168 = 2131231080;
		public static final int drawable_7f080169 = 2131231081;
		public static final int drawable_7f08016a = 2131231082;
		public static final int drawable_7f08016b = 2131231083;
	}
	/**
	 * Mipmap.
	 */
	public static final class MipmapIds {
		/**
		 * The single mipmap identifier: 2131886081 is 0x7f120001, which matches its suffix like
		 * every other scalar constant here.
		 */
		public static final int mipmap_7f120001 = 2131886081;
	}
	/**
	 * Views.
	 */
	public static final class ViewIds {
		/**
		 * View identifiers run consecutively from 2131361807 to 2131361839, and the values listed
		 * after that are sparse. The whole list stays sorted by value.
		 */
		public static final int view_7f0a000f = 2131361807;
		public static final int view_7f0a0010 = 2131361808;
		public static final int view_7f0a0011 = 2131361809;
		public static final int view_7f0a0012 = 2131361810;
		public static final int view_7f0a0013 = 2131361811;
		public static final int view_7f0a0014 = 2131361812;
		public static final int view_7f0a0015 = 2131361813;
		public static final int view_7f0a0016 = 2131361814;
		public static final int view_7f0a0017 = 2131361815;
		public static final int view_7f0a0018 = 2131361816;
		public static final int view_7f0a0019 = 2131361817;
		public static final int view_7f0a001a = 2131361818;
		public static final int view_7f0a001b = 2131361819;
		public static final int view_7f0a001c = 2131361820;
		public static final int view_7f0a001d = 2131361821;
		public static final int view_7f0a001e = 2131361822;
		public static final int view_7f0a001f = 2131361823;
		public static final int view_7f0a0020 = 2131361824;
		public static final int view_7f0a0021 = 2131361825;
		public static final int view_7f0a0022 = 2131361826;
		public static final int view_7f0a0023 = 2131361827;
		public static final int view_7f0a0024 = 2131361828;
		public static final int view_7f0a0025 = 2131361829;
		public static final int view_7f0a0026 = 2131361830;
		public static final int view_7f0a0027 = 2131361831;
		public static final int view_7f0a0028 = 2131361832;
		public static final int view_7f0a0029 = 2131361833;
		public static final int view_7f0a002a = 2131361834;
		public static final int view_7f0a002b = 2131361835;
		public static final int view_7f0a002c = 2131361836;
		public static final int view_7f0a002d = 2131361837;
		public static final int view_7f0a002e = 2131361838;
		public static final int view_7f0a002f = 2131361839;
		public static final int view_7f0a003b = 2131361851;
		public static final int view_7f0a003d = 2131361853;
		public static final int view_7f0a003f = 2131361855;
		public static final int view_7f0a0049 = 2131361865;
		public static final int view_7f0a004a = 2131361866;
		public static final int view_7f0a0068 = 2131361896;
		public static final int view_7f0a0073 = 2131361907;
		public static final int view_7f0a0074 = 2131361908;
		public static final int view_7f0a0096 = 2131361942;
		public static final int view_7f0a00bc = 2131361980;
		public static final int view_7f0a00d7 = 2131362007;
		public static final int view_7f0a0121 = 2131362081;
		public static final int view_7f0a013e = 2131362110;
		public static final int view_7f0a0140 = 2131362112;
		public static final int view_7f0a0155 = 2131362133;
		public static final int view_7f0a0159 = 2131362137;
		public static final int view_7f0a0163 = 2131362147;
		public static final int view_7f0a0168 = 2131362152;
		public static final int view_7f0a0169 = 2131362153;
		public static final int view_7f0a01d3 = 2131362259;
		public static final int view_7f0a01d4 = 2131362260;
		public static final int view_7f0a01d6 = 2131362262;
		public static final int view_7f0a01d7 = 2131362263;
		public static final int view_7f0a01d8 = 2131362264;
		public static final int view_7f0a021a = 2131362330;
		public static final int view_7f0a021c = 2131362332;
		public static final int view_7f0a021d = 2131362333;
		public static final int view_7f0a026a = 2131362410;
		public static final int view_7f0a027e = 2131362430;
		public static final int view_7f0a027f = 2131362431;
		public static final int view_7f0a0280 = 2131362432;
		public static final int view_7f0a0281 = 2131362433;
		public static final int view_7f0a0285 = 2131362437;
		public static final int view_7f0a0287 = 2131362439;
		public static final int view_7f0a0288 = 2131362440;
		public static final int view_7f0a0289 = 2131362441;
		public static final int view_7f0a028b = 2131362443;
		public static final int view_7f0a028c = 2131362444;
		public static final int view_7f0a029f = 2131362463;
		public static final int view_7f0a02a0 = 2131362464;
		public static final int view_7f0a02a5 = 2131362469;
	}
	/**
	 * Layouts.
	 */
	public static final class LayoutIds {
		/**
		 * layout_7f0d0029 (2131558441) stands apart from the other six layouts, which all lie
		 * between 2131558560 and 2131558573.
		 */
		public static final int layout_7f0d0029 = 2131558441;
		public static final int layout_7f0d00a0 = 2131558560;
		public static final int layout_7f0d00a1 = 2131558561;
		public static final int layout_7f0d00a7 = 2131558567;
		public static final int layout_7f0d00a8 = 2131558568;
		public static final int layout_7f0d00ac = 2131558572;
		public static final int layout_7f0d00ad = 2131558573;
	}
	/**
	 * String.
	 */
	public static final class StringIds {
		public static final int string_7f130046 = 2131951686;
		public static final int string_7f130158 = 2131951960;
	}
	/**
	 * Integer.
	 */
	public static final class IntegerIds {
		public static final int integer_7f0b000c = 2131427340;
		public static final int integer_7f0b004c = 2131427404;
	}
	/**
	 * Style.
	 */
	public static final class StyleIds {
		/**
		 * Style identifiers, sorted by value like the other classes. The first five lie within
		 * eight of each other and the last three are far higher.
		 */
		public static final int style_7f140210 = 2132017680;
		public static final int style_7f140211 = 2132017681;
		public static final int style_7f140213 = 2132017683;
		public static final int style_7f140216 = 2132017686;
		public static final int style_7f140218 = 2132017688;
		public static final int style_7f140385 = 2132018053;
		public static final int style_7f140386 = 2132018054;
		public static final int style_7f1404b4 = 2132018356;
	}
	/**
	 * Styleable attributes; each index constant gives a position in the array it is named after.
	 */
	public static final class StyleableIds {
		/**
		 * Each array name joins the hex forms of its first two elements: here 16843173 is
		 * 0x010101a5 and 16843551 is 0x0101031f. The elements are in ascending order. The value at
		 * index 3, 2130968634, equals AttrIds.attr_7f04003a, while the value at index 4,
		 * 2130969247, has no constant in AttrIds.
		 */
		public static final int[] attrs_010101a5_0101031f = {
			16843173, 16843551, 16844359, 2130968634, 2130969247
		};
		/**
		 * The index constants number the array slots 0 to 4 in order. Inserting or removing an
		 * element shifts every later slot, so each affected index constant must be changed along
		 * with it.
		 */
		public static final int attrs_010101a5_0101031f_0 = 0;
		public static final int attrs_010101a5_0101031f_1 = 1;
		public static final int attrs_010101a5_0101031f_2 = 2;
		public static final int attrs_010101a5_0101031f_3 = 3;
		public static final int attrs_010101a5_0101031f_4 = 4;
		/**
		 * Both elements equal AttrIds constants: attr_7f04029e is at index 0 and attr_7f0404a4 is
		 * at index 1.
		 */
		public static final int[] attrs_7f04029e_7f0404a4 = {
			2130969246, 2130969764
		};
		public static final int attrs_7f04029e_7f0404a4_0 = 0;
		public static final int attrs_7f04029e_7f0404a4_1 = 1;
		/**
		 * Index 0 holds the only value below 0x7f000000. Indices 1 to 6 equal the AttrIds
		 * constants from attr_7f0402ab through attr_7f0402e9, in the same order.
		 */
		public static final int[] attrs_010100b3_7f0402ab = {
			16842931, 2130969259, 2130969260, 2130969261, 2130969310, 2130969320, 2130969321
		};
		public static final int attrs_010100b3_7f0402ab_0 = 0;
		public static final int attrs_010100b3_7f0402ab_1 = 1;
		public static final int attrs_010100b3_7f0402ab_2 = 2;
		public static final int attrs_010100b3_7f0402ab_3 = 3;
		public static final int attrs_010100b3_7f0402ab_4 = 4;
		public static final int attrs_010100b3_7f0402ab_5 = 5;
		public static final int attrs_010100b3_7f0402ab_6 = 6;
		/**
		 * Indices 0 to 5 equal AttrIds attr_7f04022e through attr_7f040233. The value at index 6,
		 * 2130969140 (0x7f040234), has no AttrIds constant, so code can reach it only through this
		 * array and its index 6.
		 */
		public static final int[] attrs_7f04022e_7f04022f = {
			2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140
		};
		public static final int attrs_7f04022e_7f04022f_0 = 0;
		public static final int attrs_7f04022e_7f04022f_1 = 1;
		public static final int attrs_7f04022e_7f04022f_2 = 2;
		public static final int attrs_7f04022e_7f04022f_3 = 3;
		public static final int attrs_7f04022e_7f04022f_4 = 4;
		public static final int attrs_7f04022e_7f04022f_5 = 5;
		public static final int attrs_7f04022e_7f04022f_6 = 6;
		/**
		 * Ten elements: five values below 0x7f000000 at indices 0 to 4, then attr_7f04022c,
		 * attr_7f040235, attr_7f040236, attr_7f040237 and attr_7f040575 at indices 5 to 9.
		 */
		public static final int[] attrs_01010532_01010533 = {
			16844082, 16844083, 16844095, 16844143, 16844144, 2130969132, 2130969141, 2130969142, 2130969143, 2130969973
		};
		public static final int attrs_01010532_01010533_0 = 0;
		public static final int attrs_01010532_01010533_1 = 1;
		public static final int attrs_01010532_01010533_2 = 2;
		public static final int attrs_01010532_01010533_3 = 3;
		public static final int attrs_01010532_01010533_4 = 4;
		public static final int attrs_01010532_01010533_5 = 5;
		public static final int attrs_01010532_01010533_6 = 6;
		public static final int attrs_01010532_01010533_7 = 7;
		public static final int attrs_01010532_01010533_8 = 8;
		public static final int attrs_01010532_01010533_9 = 9;
		/**
		 * All twelve elements are below 0x7f000000, so none of them has a constant in AttrIds.
		 * They are reachable only through this array and indices 0 to 11.
		 */
		public static final int[] attrs_0101019d_0101019e = {
			16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051
		};
		public static final int attrs_0101019d_0101019e_0 = 0;
		public static final int attrs_0101019d_0101019e_1 = 1;
		public static final int attrs_0101019d_0101019e_2 = 2;
		public static final int attrs_0101019d_0101019e_3 = 3;
		public static final int attrs_0101019d_0101019e_4 = 4;
		public static final int attrs_0101019d_0101019e_5 = 5;
		public static final int attrs_0101019d_0101019e_6 = 6;
		public static final int attrs_0101019d_0101019e_7 = 7;
		public static final int attrs_0101019d_0101019e_8 = 8;
		public static final int attrs_0101019d_0101019e_9 = 9;
		public static final int attrs_0101019d_0101019e_10 = 10;
		public static final int attrs_0101019d_0101019e_11 = 11;
		/**
		 * The first element, 16843173, is also index 0 of attrs_010101a5_0101031f. A value can sit
		 * in several arrays, and each array has its own index constant for it.
		 */
		public static final int[] attrs_010101a5_01010514 = {
			16843173, 16844052
		};
		public static final int attrs_010101a5_01010514_0 = 0;
		public static final int attrs_010101a5_01010514_1 = 1;
	}
}
