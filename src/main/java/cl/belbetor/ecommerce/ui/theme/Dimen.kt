/*
 * Holds the app's shared Compose measurements as top-level values: dp lengths for spacing,
 * elevation, icons, images, cards, banners and skeletons, sp sizes for text, line height and
 * letter spacing, and plain Int or Float constants for fractions, chart settings and line limits.
 * Nothing here has state or logic, and each value is fixed once. A few values are defined as other
 * values so they change together. Dp and sp values are plain val because const only accepts
 * primitives and String.
 */
package cl.belbetor.ecommerce.ui.theme

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

val zeroDp = 0.dp
val oneDp = 1.dp
val twoDp = 2.dp
val threeDp = 3.dp
val fourDp = 4.dp
val fiveDp = 5.dp
val sixDp = 6.dp
val eightDp = 8.dp
val EightyEightDp = 88.dp
val oneHundredEightyDp = 180.dp
val TwoHundredFiftyFourDp = 254.dp
val OneHundredThirtyTwoDp = 132.dp
val Offset38 = 38.dp
val Offset108 = 108.dp

const val ONE_FLOAT = 1f
const val ARROW_ROTATE_FACTOR = 180f
const val TWENTY_FIVE_PERCENT = 0.25f
/**
 * Negative 5dp; the parentheses make the literal -5 before it becomes Dp.
 */
val TOOLTIP_OFFSET = (- 5).dp


// These dimension deliver a material elevation
val miniElevation = 3.dp
val normalElevation = 5.dp
val highElevation = 8.dp

// Normal size to spacing
val small50 = 4.dp
val small75 = 6.dp
val small100 = 8.dp
val small120 = 10.dp
val small150 = 12.dp
val small175 = 14.dp

val normal50 = 8.dp
val normal100 = 16.dp
val normal125 = 20.dp
val Normal140 = 22.dp
val normal150 = 24.dp
val normal162 = 26.dp
val normal175 = 28.dp
val Normal185 = 30.dp

val large100 = 32.dp
val Large115 = 36.dp
val large125 = 40.dp
val Large135 = 42.dp
val large150 = 48.dp
val Large162 = 52.dp
val large175 = 56.dp

val TextRibbon = 7.sp
val textExtraMini = 8.sp
val TextMini = 10.sp
val Text_11sp = 11.sp
val textSmall = 12.sp
val TextSmallMedium = 13.sp
val textMedium = 14.sp
val textNormal = 16.sp
val textNormalLarge = 18.sp
val TextLarge = 20.sp
val TextExtraLarge = 24.sp

val LineHeightSmall = 20.sp
val HeightMedium = 30.sp
val heightNormal = 60.sp

val imageIconExtraSmall = 12.dp
val imageIconSmall = 16.dp
val imageIconMedium = 24.dp
val imageIcon = 25.dp
val ImageIconSelected = 27.dp
val ImageExtraMini = 30.dp
val imageSuperMini = 40.dp
val imageEmptyView = 60.dp
val ImageMedium = 70.dp
val ImageMini = 80.dp
val ImageLarge = 260.dp
val welcomeBottomSheetIcon = 135.dp

val defaultSizeToolbar = 60.dp
val SearchTextFieldHeight = 40.dp
val defaultSizeIconDelete = 36.dp

val bannerMinImageHeight = 100.dp
val bannerImageHeight = 160.dp
val BannerContainerMinHeight = 170.dp
val bannerContainerMaxHeight = 200.dp
val BannerMainImageHeight = 115.dp

val CardWidthMin = 300.dp
val CardHeightMin = 280.dp
val CardHeightMax = 320.dp
val FunctionalityCardSize = 64.dp
val FunctionalityCircularSize = 84.dp
val FunctionalityColumnSize = 100.dp
val functionalityTextSize = 80.dp
val FunctionalityIconSize = 28.dp
val FunctionalityIconSizeHome = 35.dp
val functionalityIconHomeWidth = 52.dp
val functionalityIconHomeHeight = 64.dp
val functionalityHomeCardWidth = 100.dp
val functionalityHomeCardHeight = 136.dp

val dividerWidth = 28.dp
/**
 * Defined as ImageMini, so it is 80dp and follows any change to ImageMini.
 */
val verticalImageHeight = ImageMini

val HorizontalCardWidth = 150.dp

val labelCartWidth = 72.dp
val labelCartHeight = 24.dp

val SmallDevice = 380.dp

val verticalItemImageSize = 64.dp
val verticalItemTextWidth = 168.dp

val horizontalItemWidth = 240.dp
val horizontalItemHeight = 140.dp

val turnInfoCardWidth = 320.dp
val ordersCardHeight = 128.dp

val AvatarSize = 70.dp
val ProgramsAndBenefitsCardHeight = 116.dp
val DniImageHeight = 260.dp
val DrawerLinkIconSize = 46.dp
val ExpandedDropDownHeight = 200.dp

val AssistedBannerHeight = 110.dp

val shoppingStepSize = 60.dp
val ShoppingOtherCitiesHeight = 270.dp

val RouteToolbarIconSize = 22.dp

val HomeTopCardHeight = 122.dp
val BottomBarCellHeight = 50.dp
val BottomBarCellSelectedHeight = 52.dp
val SpecialityImageSize = 100.dp

/**
 * Counts of text lines, not sizes; the vertical names allow 2 or 3 lines and the horizontal ones 3
 * or 4.
 */
const val VERTICAL_PRODUCT_NAME_MAX_LINE = 2
const val VERTICAL_CARD_PRODUCT_NAME_MAX_LINE = 3
const val HORIZONTAL_PRODUCT_NAME_MAX_LINE = 3
const val HORIZONTAL_TRANSACTIONAL_PRODUCT_NAME_MAX_LINE = 4

val TransparencyBannerHeight = 120.dp

val COVERAGE_HEIGHT = 320.dp

val logoImageSize = 100.dp

/**
 * Fractions of a whole rather than percent numbers, e.g. TWENTY_PERCENT applied to 300 gives 0.2 ×
 * 300 = 60.
 */
const val TEN_PERCENT = 0.1f
const val TWENTY_PERCENT = 0.2f
const val FIFTEEN_PERCENT= 0.15f
const val THIRTY_PERCENT = 0.3f

val FlashSaleButtonMinHeight = 30.dp

/**
 * Plain Int with no unit attached, unlike the Dp values here, so the unit comes from wherever it
 * is used.
 */
const val CHART_HEIGHT = 240

val districtSkeletonWidth = 120.dp
val addressSkeletonWidth = 154.dp

val DetailProductSkeletonHeight = 520.dp

val DetailProductCardVerticalWidth = 138.dp
val DetailProductCardVerticalHeight = 260.dp

val ActualPricesCardSkeletonWidth = 60.dp
val PricesCardDiscountSkeletonWidth = 110.dp

// Sizes of AccountCard
val AccountCardListSkeletonHeight = 248.dp
val AccountCardSkeletonHeight = 95.dp

// map pdv
val GoogleMapMinHeight = 350.dp

/**
 * Raw Floats with no Dp or sp unit; TRANSPARENT_HOLE_RADIUS (64) sits 4 above CHART_HOLE_RADIUS
 * (60).
 */
const val SLICE_SPACE = 5f
const val SLICE_TEXT_SIZE = 10f
const val CHART_HOLE_RADIUS = 60f
const val TRANSPARENT_HOLE_RADIUS = 64f
const val SINGLE_LINE = 1
const val CORNER_RADIUS_TOOLTIP = 10f
const val LINE_HEIGHT_FACTOR = 1


val zeroSpacing = 0.sp
val PointFiveSpacing = 0.5.sp

// DetailProductVertical

val ProductVerticalAddItemHeight = 32.dp
/**
 * Defined as ProductVerticalAddItemHeight, so both stay at 32dp together.
 */
val ProductVerticalSubscription = ProductVerticalAddItemHeight
val ProductVerticalNameHeight = 48.dp

val ImageDiscountCardHealthNeedsSize = 34.dp
val imageDiscountHealthNeedsSize = 54.dp
val ImageAnyRegisteredProductHealthNeedsSize = 120.dp

val PaddingTopSnackBarNeeds = 80.dp

val PaddingTopSnackBarNeedsPLP = 124.dp

val SubscribeButtonHeight = 36.dp

val SubscriberBannerWidth = 170.dp

val SubscribeButtonWidth = 120.dp
