package androidx.cardview;

public final class R {
    private R() {}

    public static final class attr {
        public static final int cardBackgroundColor = 2130903135;
        public static final int cardCornerRadius = 2130903136;
        public static final int cardElevation = 2130903137;
        public static final int cardMaxElevation = 2130903138;
        public static final int cardPreventCornerOverlap = 2130903139;
        public static final int cardUseCompatPadding = 2130903140;
        public static final int contentPadding = 2130903209;
        public static final int contentPaddingBottom = 2130903210;
        public static final int contentPaddingLeft = 2130903211;
        public static final int contentPaddingRight = 2130903212;
        public static final int contentPaddingTop = 2130903213;
        public static final int cardViewStyle = 2130903141;        private attr() {}
    }
    public static final class styleable {
        /** <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardBackgroundColor}
          attribute's value can be found in the {@link #CardView} array.

          @attr ref androidx.cardview.R.attr#cardBackgroundColor
          */
        public static final int CardView_cardBackgroundColor = 2;

        /** <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardCornerRadius}
          attribute's value can be found in the {@link #CardView} array.

          @attr ref androidx.cardview.R.attr#cardCornerRadius
          */
        public static final int CardView_cardCornerRadius = 3;

        /** <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardElevation}
          attribute's value can be found in the {@link #CardView} array.

          @attr ref androidx.cardview.R.attr#cardElevation
          */
        public static final int CardView_cardElevation = 4;

        /** <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardMaxElevation}
          attribute's value can be found in the {@link #CardView} array.

          @attr ref androidx.cardview.R.attr#cardMaxElevation
          */
        public static final int CardView_cardMaxElevation = 5;

        /** <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardPreventCornerOverlap}
          attribute's value can be found in the {@link #CardView} array.

          @attr ref androidx.cardview.R.attr#cardPreventCornerOverlap
          */
        public static final int CardView_cardPreventCornerOverlap = 6;

        /** <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardUseCompatPadding}
          attribute's value can be found in the {@link #CardView} array.

          @attr ref androidx.cardview.R.attr#cardUseCompatPadding
          */
        public static final int CardView_cardUseCompatPadding = 7;

        /** <p>This symbol is the offset where the {@link androidx.cardview.R.attr#contentPadding}
          attribute's value can be found in the {@link #CardView} array.

          @attr ref androidx.cardview.R.attr#contentPadding
          */
        public static final int CardView_contentPadding = 8;

        /** <p>This symbol is the offset where the {@link androidx.cardview.R.attr#contentPaddingBottom}
          attribute's value can be found in the {@link #CardView} array.

          @attr ref androidx.cardview.R.attr#contentPaddingBottom
          */
        public static final int CardView_contentPaddingBottom = 9;

        /** <p>This symbol is the offset where the {@link androidx.cardview.R.attr#contentPaddingLeft}
          attribute's value can be found in the {@link #CardView} array.

          @attr ref androidx.cardview.R.attr#contentPaddingLeft
          */
        public static final int CardView_contentPaddingLeft = 10;

        /** <p>This symbol is the offset where the {@link androidx.cardview.R.attr#contentPaddingRight}
          attribute's value can be found in the {@link #CardView} array.

          @attr ref androidx.cardview.R.attr#contentPaddingRight
          */
        public static final int CardView_contentPaddingRight = 11;

        /** <p>This symbol is the offset where the {@link androidx.cardview.R.attr#contentPaddingTop}
          attribute's value can be found in the {@link #CardView} array.

          @attr ref androidx.cardview.R.attr#contentPaddingTop
          */
        public static final int CardView_contentPaddingTop = 12;

        /** Attributes that can be used with a CardView.
          <p>Includes the following attributes:</p>
          <table>
          <colgroup align="left" />
          <colgroup align="left" />
          <tr><th>Attribute</th><th>Description</th></tr>
          <tr><td><code>{@link #CardView_android_minWidth android:minWidth}</code></td><td></td></tr>
          <tr><td><code>{@link #CardView_android_minHeight android:minHeight}</code></td><td></td></tr>
          <tr><td><code>{@link #CardView_cardBackgroundColor cardBackgroundColor}</code></td><td></td></tr>
          <tr><td><code>{@link #CardView_cardCornerRadius cardCornerRadius}</code></td><td></td></tr>
          <tr><td><code>{@link #CardView_cardElevation cardElevation}</code></td><td></td></tr>
          <tr><td><code>{@link #CardView_cardMaxElevation cardMaxElevation}</code></td><td></td></tr>
          <tr><td><code>{@link #CardView_cardPreventCornerOverlap cardPreventCornerOverlap}</code></td><td></td></tr>
          <tr><td><code>{@link #CardView_cardUseCompatPadding cardUseCompatPadding}</code></td><td></td></tr>
          <tr><td><code>{@link #CardView_contentPadding contentPadding}</code></td><td></td></tr>
          <tr><td><code>{@link #CardView_contentPaddingBottom contentPaddingBottom}</code></td><td></td></tr>
          <tr><td><code>{@link #CardView_contentPaddingLeft contentPaddingLeft}</code></td><td></td></tr>
          <tr><td><code>{@link #CardView_contentPaddingRight contentPaddingRight}</code></td><td></td></tr>
          <tr><td><code>{@link #CardView_contentPaddingTop contentPaddingTop}</code></td><td></td></tr>
          </table>
          @see #CardView_android_minWidth
          @see #CardView_android_minHeight
          @see #CardView_cardBackgroundColor
          @see #CardView_cardCornerRadius
          @see #CardView_cardElevation
          @see #CardView_cardMaxElevation
          @see #CardView_cardPreventCornerOverlap
          @see #CardView_cardUseCompatPadding
          @see #CardView_contentPadding
          @see #CardView_contentPaddingBottom
          @see #CardView_contentPaddingLeft
          @see #CardView_contentPaddingRight
          @see #CardView_contentPaddingTop
         */
        public static final int[] CardView = {
            0x0101013f, 0x01010140, 0x7f03005f, 0x7f030060,
            0x7f030061, 0x7f030062, 0x7f030063, 0x7f030064,
            0x7f0300a9, 0x7f0300aa, 0x7f0300ab, 0x7f0300ac,
            0x7f0300ad
        };

        /** <p>This symbol is the offset where the {@link android.R.attr#minHeight}
          attribute's value can be found in the {@link #CardView} array.
          */
        public static final int CardView_android_minHeight = 1;

        /** <p>This symbol is the offset where the {@link android.R.attr#minWidth}
          attribute's value can be found in the {@link #CardView} array.
          */
        public static final int CardView_android_minWidth = 0;        private styleable() {}

    }
    public static final class style {
        public static final int Base_CardView = 2131689485;
        public static final int CardView = 2131689669;
        public static final int CardView_Dark = 2131689670;
        public static final int CardView_Light = 2131689671;        private style() {}
    }
    public static final class dimen {
        public static final int cardview_compat_inset_shadow = 2131099728;
        public static final int cardview_default_elevation = 2131099729;
        public static final int cardview_default_radius = 2131099730;        private dimen() {}
    }
    public static final class color {
        public static final int cardview_dark_background = 2131034157;
        public static final int cardview_light_background = 2131034158;
        public static final int cardview_shadow_end_color = 2131034159;
        public static final int cardview_shadow_start_color = 2131034160;        private color() {}
    }
}
