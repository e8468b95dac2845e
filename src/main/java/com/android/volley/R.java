package com.android.volley;

public final class R {
	public static final class dimen {
		public static final int photo_preview_size = 2131361945;

		public static final int photo_crop_stroke_width = 2131361943;

		public static final int photo_crop_width = 2131361944;
	}

	public static final class color {
		public static final int solid_black = 2131624034;
		public static final int photo_crop_dim_color = 2131624014;
		public static final int photo_crop_highlight_color = 2131624015;
	}

	public static final class string {
		public static final int auth_failed = 2131296319;

		public static final int generic_error = 2131296340;
		public static final int generic_server_down = 2131296341;
		public static final int generic_server_timeout = 2131296342;

		public static final int no_internet = 2131296351;
		public static final int no_network_connection = 2131296352;
		public static final int parsing_failed = 2131296357;

	}
}
