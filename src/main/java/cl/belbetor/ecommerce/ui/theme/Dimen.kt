package cl.belbetor.ecommerce.ui.theme

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

val ZeroDp = 0.dp
val OneDp = 1.dp
val TwoDp = 2.dp
val ThreeDp = 3.dp
val FourDp = 4.dp
val FiveDp = 5.dp
val SixDp = 6.dp
val EightDp = 8.dp
val EightyEightDp = 88.dp
val OneHundredEightyDp = 180.dp
val TwoHundredFiftyFourDp = 254.dp
val OneHundredThirtyTwoDp = 132.dp
val Offset38 = 38.dp
val Offset108 = 108.dp

const val ONE_FLOAT = 1f
const val ARROW_ROTATE_FACTOR = 180f
const val TWENTY_FIVE_PERCENT = 0.25f
/**
 * The only negative dimension here; the parentheses apply .dp to -5, giving -5dp, and flipping the
 * sign reverses the shift.
 */
val TOOLTIP_OFFSET = (- 5).dp


// These dimension deliver a material elevation
val MiniElevation = 3.dp
val NormalElevation = 5.dp
val HighElevation = 8.dp

// Normal size to spacing
val Small50 = 4.dp
val Small75 = 6.dp
val Small100 = 8.dp
val Small120 = 10.dp
val Small150 = 12.dp
val Small175 = 14.dp

val Normal100 = 16.dp
val Normal125 = 20.dp
val Normal140 = 22.dp
val Normal150 = 24.dp
val Normal162 = 26.dp
val Normal175 = 28.dp
val Normal185 = 30.dp

val Large100 = 32.dp
val Large115 = 36.dp
val Large125 = 40.dp
val Large135 = 42.dp
val Large150 = 48.dp
val Large162 = 52.dp
val Large175 = 56.dp

/**
 * Text sizes use sp, which scale with the user's font setting, unlike dp.
 */
val TextRibbon = 7.sp
val TextExtraMini = 8.sp
val TextMini = 10.sp
val Text_11sp = 11.sp
val TextSmall = 12.sp
val TextSmallMedium = 13.sp
val TextMedium = 14.sp
val TextNormal = 16.sp
val TextNormalLarge = 18.sp
val TextLarge = 20.sp
val TextExtraLarge = 24.sp

val LineHeightSmall = 20.sp
val HeightMedium = 30.sp
val HeightNormal = 60.sp

val ImageIconExtraSmall = 12.dp
val ImageIconSmall = 16.dp
val ImageIconMedium = 24.dp
val ImageIcon = 25.dp
val ImageIconSelected = 27.dp
val ImageExtraMini = 30.dp
val ImageSuperMini = 40.dp
val ImageEmptyView = 60.dp
val ImageMedium = 70.dp
val ImageMini = 80.dp
val ImageLarge = 260.dp
val WelcomeBottomSheetIcon = 135.dp

val DefaultSizeToolbar = 60.dp
val SearchTextFieldHeight = 40.dp
val DefaultSizeIconDelete = 36.dp

val BannerMinImageHeight = 100.dp
val BannerImageHeight = 160.dp
/**
 * Keep the min below the max (170dp < 200dp).
 */
val BannerContainerMinHeight = 170.dp
val BannerContainerMaxHeight = 200.dp
val BannerMainImageHeight = 115.dp

val CardWidthMin = 300.dp
/**
 * Keep CardHeightMin below CardHeightMax (280dp < 320dp).
 */
val CardHeightMin = 280.dp
val CardHeightMax = 320.dp
val FunctionalityCardSize = 64.dp
val FunctionalityCircularSize = 84.dp
val FunctionalityColumnSize = 100.dp
val FunctionalityTextSize = 80.dp
val FunctionalityIconSize = 28.dp
val FunctionalityIconSizeHome = 35.dp
val FunctionalityIconHomeWidth = 52.dp
val FunctionalityIconHomeHeight = 64.dp
val FunctionalityHomeCardWidth = 100.dp
val FunctionalityHomeCardHeight = 136.dp

val DividerWidth = 28.dp
/**
 * Alias of ImageMini (80dp), so changing ImageMini changes this too.
 */
val VerticalImageHeight = ImageMini

val HorizontalCardWidth = 150.dp

val labelCartWidth = 72.dp
val labelCartHeight = 24.dp

val SmallDevice = 380.dp

val VerticalItemImageSize = 64.dp
val VerticalItemTextWidth = 168.dp

val HorizontalItemWidth = 240.dp
val HorizontalItemHeight = 140.dp

val TurnInfoCardWidth = 320.dp
val OrdersCardHeight = 128.dp

val AvatarSize = 70.dp
val ProgramsAndBenefitsCardHeight = 116.dp
val DniImageHeight = 260.dp
val DrawerLinkIconSize = 46.dp
val ExpandedDropDownHeight = 200.dp

val AssistedBannerHeight = 110.dp

val ShoppingStepSize = 60.dp
val ShoppingOtherCitiesHeight = 270.dp

val RouteToolbarIconSize = 22.dp

val HomeTopCardHeight = 122.dp
val BottomBarCellHeight = 50.dp
val BottomBarCellSelectedHeight = 52.dp
val SpecialityImageSize = 100.dp

const val VERTICAL_PRODUCT_NAME_MAX_LINE = 2
const val VERTICAL_CARD_PRODUCT_NAME_MAX_LINE = 3
const val HORIZONTAL_PRODUCT_NAME_MAX_LINE = 3
const val HORIZONTAL_TRANSACTIONAL_PRODUCT_NAME_MAX_LINE = 4

val TransparencyBannerHeight = 120.dp

val COVERAGE_HEIGHT = 320.dp

val LogoImageSize = 100.dp

/**
 * Fractions of 1, so 0.1f means 10 percent.
 */
const val TEN_PERCENT = 0.1f
const val TWENTY_PERCENT = 0.2f
const val FIFTEEN_PERCENT= 0.15f
const val THIRTY_PERCENT = 0.3f

val FlashSaleButtonMinHeight = 30.dp

/**
 * A plain Int, not Dp, so the caller picks the unit.
 */
const val CHART_HEIGHT = 240

val DistrictSkeletonWidth = 120.dp
val AddressSkeletonWidth = 154.dp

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
 * Plain Floats with no unit attached. TRANSPARENT_HOLE_RADIUS exceeds CHART_HOLE_RADIUS by 4.
 */
const val SLICE_SPACE = 5f
const val SLICE_TEXT_SIZE = 10f
const val CHART_HOLE_RADIUS = 60f
const val TRANSPARENT_HOLE_RADIUS = 64f
const val SINGLE_LINE = 1
const val CORNER_RADIUS_TOOLTIP = 10f
const val LINE_HEIGHT_FACTOR = 1


val ZeroSpacing = 0.sp
val PointFiveSpacing = 0.5.sp

// DetailProductVertical

val ProductVerticalAddItemHeight = 32.dp
/**
 * Tied to ProductVerticalAddItemHeight, so both stay at 32dp together.
 */
val ProductVerticalSubscription = ProductVerticalAddItemHeight
val ProductVerticalNameHeight = 48.dp

val ImageDiscountCardHealthNeedsSize = 34.dp
val ImageDiscountHealthNeedsSize = 54.dp
val ImageAnyRegisteredProductHealthNeedsSize = 120.dp

val PaddingTopSnackBarNeeds = 80.dp

val PaddingTopSnackBarNeedsPLP = 124.dp

val SubscribeButtonHeight = 36.dp

val SubscriberBannerWidth = 170.dp

val SubscribeButtonWidth = 120.dp
