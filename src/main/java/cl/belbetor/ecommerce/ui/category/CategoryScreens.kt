/*
 * Draws the category browser and the product list. CategoryScreen lists the categories held in
 * CategoryViewModel's state and hands a chosen subcategory's params to onCategory.
 * ProductListScreen runs on CategoryProductViewModel in two modes: a category's products when
 * params are given, or a text search otherwise. It requests more pages as the last row appears and
 * routes add-to-cart and health-needs enrolment to the view model. Its sheets open and close only
 * on the view model's one-off events, collected for as long as the screen is shown. ProductRow
 * draws one product for the list.
 */
package cl.belbetor.ecommerce.ui.category

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.extensions.toCurrency
import cl.belbetor.ecommerce.ui.base.component.EmptyView
import cl.belbetor.ecommerce.ui.base.component.GreenCrossSearch
import cl.belbetor.ecommerce.ui.base.component.GreenCrossSimpleScaffold
import cl.belbetor.ecommerce.ui.base.component.GreenOutlinedTextField
import cl.belbetor.ecommerce.ui.base.component.SaleIconGroup
import cl.belbetor.ecommerce.ui.base.entities.EventParams
import cl.belbetor.ecommerce.ui.base.entities.SearchTerms
import cl.belbetor.ecommerce.ui.base.state.getInventory
import cl.belbetor.ecommerce.ui.category.component.CategoryHorizontalItem
import cl.belbetor.ecommerce.ui.category.component.CategoryVerticalItem
import cl.belbetor.ecommerce.ui.category.entity.CategoryOrientation
import cl.belbetor.ecommerce.ui.category.entity.CategoryProductSearchParams
import cl.belbetor.ecommerce.ui.category.viewmodel.CategoryProductViewModel
import cl.belbetor.ecommerce.ui.category.viewmodel.CategoryViewModel
import cl.belbetor.ecommerce.ui.detail.model.PrescriptionType
import cl.belbetor.ecommerce.ui.home.entities.ProductSummaryPresentation
import cl.belbetor.ecommerce.ui.home.entities.currentPrice
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.otherColors
import cl.belbetor.ecommerce.ui.theme.small100
import cl.belbetor.ecommerce.ui.base.entities.CartParams
import cl.belbetor.ecommerce.ui.cart.component.AddToCartButton
import cl.belbetor.ecommerce.ui.cart.component.AddToCartSnackBar
import cl.belbetor.ecommerce.ui.category.events.CategoryEvent
import cl.belbetor.ecommerce.ui.healthneeds.component.HealthNeedsEnrolDialog
import cl.belbetor.ecommerce.ui.healthneeds.component.HealthNeedsTermsDialog
import androidx.compose.material.TextButton
import coil.compose.rememberImagePainter
import kotlinx.coroutines.ExperimentalCoroutinesApi

/** The root's categories, each with its subcategories; a subcategory opens its product list. */
@Composable
fun CategoryScreen(
    navigateUp: () -> Unit,
    onSearch: () -> Unit,
    onCategory: (CategoryProductSearchParams) -> Unit,
    viewModel: CategoryViewModel = hiltViewModel(),
) {
    val state by viewModel.categoryUiState.collectAsState()
    GreenCrossSimpleScaffold(appBarTitle = stringResource(R.string.title_categories), onBackPressed = navigateUp) {
        // The search entry comes first, then, for each category, its label and its subcategories.
        LazyColumn(Modifier.fillMaxSize(), contentPadding = androidx.compose.foundation.layout.PaddingValues(normal100)) {
            // The search entry only calls onSearch; it does no search itself.
            item { GreenCrossSearch(onClick = onSearch) }
            items(state.categories) { category ->
                Text(
                    category.label.orEmpty(),
                    Modifier.padding(vertical = normal100),
                    style = MaterialTheme.typography.h3,
                    color = MaterialTheme.colors.primary,
                )
                // HORIZONTAL categories scroll sideways. Every other orientation stacks its
                // subcategories, all composed at once inside a single lazy item.
                if (category.orientation == CategoryOrientation.HORIZONTAL) {
                    LazyRow(horizontalArrangement = Arrangement.spacedBy(normal100)) {
                        items(category.subCategories) { CategoryHorizontalItem(it, onCategory) }
                    }
                } else {
                    Column(verticalArrangement = Arrangement.spacedBy(small100)) {
                        category.subCategories.forEach { CategoryVerticalItem(it, onCategory) }
                    }
                }
            }
            // The spinner follows the categories already loaded, so they stay visible during a
            // load.
            if (state.isLoading) item { CircularProgressIndicator(Modifier.padding(normal100)) }
        }
    }
}

/**
 * The products of a category ([params]) or of a text search (no params: a search field), page
 * after page as the list reaches its end; a product opens its detail.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@Composable
fun ProductListScreen(
    params: CategoryProductSearchParams?,
    navigateUp: () -> Unit,
    onProduct: (ProductSummaryPresentation) -> Unit,
    navigateToCart: () -> Unit,
    viewModel: CategoryProductViewModel = hiltViewModel(),
) {
    val state by viewModel.searchUiState.collectAsState()
    val addedToCart by viewModel.showAddToCartSnackBar.collectAsState()
    val showNeedsError by viewModel.showErrorSubscribeModalHealthNeeds.collectAsState()
    val isContinueNeeds by viewModel.isContinueHealthNeeds.collectAsState()
    val terms by viewModel.healthNeedsTermsAndConditionsUiState.collectAsState()
    // Held with remember, so an open sheet is lost on recreation; only the events below change
    // these flags.
    var needsOpen by remember { mutableStateOf(false) }
    var termsOpen by remember { mutableStateOf(false) }
    // Keyed on the view model, the collection starts once and lives while the screen is composed.
    // Events other than the four below are dropped.
    LaunchedEffect(viewModel) {
        viewModel.event.collect {
            when (it) {
                CategoryEvent.ShowHealthNeedsBottomSheet -> needsOpen = true
                CategoryEvent.HideHealthNeedsBottomSheet -> needsOpen = false
                CategoryEvent.ShowHealthNeedsTermsAndConditions -> termsOpen = true
                CategoryEvent.HideHealthNeedsTermsAndConditions -> termsOpen = false
                else -> Unit
            }
        }
    }
    var query by rememberSaveable { mutableStateOf("") }
    // Saved across recreation. A category list counts as searched from the start, a text search
    // only once a query is submitted, and this gates the empty view.
    var searched by rememberSaveable { mutableStateOf(params != null) }
    val title = params?.toolbarTitle ?: stringResource(R.string.lbl_search_products)
    // Keyed on params, so a category sets its title, reports the screen view and loads its
    // products once per params value, not on every recomposition.
    LaunchedEffect(params) {
        if (params != null) {
            viewModel.setCategoryTitle(params.toolbarTitle)
            viewModel.triggerEventScreenView(params.toolbarTitle)
            viewModel.initParams(params)
        }
    }
    GreenCrossSimpleScaffold(appBarTitle = title, onBackPressed = navigateUp) {
        Column(Modifier.fillMaxSize()) {
            // Only the search mode gets the text field.
            if (params == null) {
                GreenOutlinedTextField(
                    modifier = Modifier.fillMaxWidth().padding(normal100),
                    label = stringResource(R.string.lbl_search_products),
                    text = query,
                    onTextChanged = { query = it },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = {
                        if (query.isNotBlank()) {
                            // Blank queries are ignored. The query is trimmed and sent with the
                            // chosen inventory's id, which is null when none is chosen, and with
                            // the source "Buscador".
                            searched = true
                            viewModel.search(
                                SearchTerms(query = query.trim(), inventoryId = getInventory(viewModel.inventoryStatus.value)),
                                EventParams(source = "Buscador")
                            )
                        }
                    }),
                )
            }
            // The empty view needs a started search, no load in progress and no results.
            if (searched && !state.isLoading && state.result.isEmpty()) {
                EmptyView(
                    modifier = Modifier.fillMaxSize(),
                    title = R.string.title_search_empty,
                    message = stringResource(R.string.message_search_empty),
                    icon = R.drawable.ic_search,
                )
            }
            LazyColumn(Modifier.fillMaxSize()) {
                // When the last row composes, an effect keyed on the result size asks for the next
                // page. With 20 results, row 19 asks once; when a page brings the total to 40, row
                // 39 asks again.
                itemsIndexed(state.result) { index, product ->
                    if (index == state.result.lastIndex) LaunchedEffect(state.result.size) { viewModel.onNextPageClicked() }
                    // The add-to-cart button sends the product id, empty when null, paired with
                    // true; tapping the row opens the product.
                    ProductRow(product, onAddToCart = { viewModel.debounceAddToCartSnackBar(CartParams(product.id.orEmpty()) to true) }) {
                        onProduct(product)
                    }
                    // The enrol button needs health-needs data on the product and a registered
                    // user. The sheet itself opens only when the view model emits
                    // ShowHealthNeedsBottomSheet.
                    if (product.healthNeeds != null && viewModel.isRegisteredUser()) {
                        TextButton(onClick = { viewModel.showHealthNeedsSheet(product) }) {
                            Text(stringResource(R.string.health_needs_detail_enroll))
                        }
                    }
                    Divider()
                }
                // While a page loads, the spinner follows the results already shown.
                if (state.isLoading) {
                    item {
                        Row(Modifier.fillMaxWidth().padding(normal100), horizontalArrangement = Arrangement.Center) {
                            CircularProgressIndicator()
                        }
                    }
                }
            }
        }
        // The snackbar's timer and its cart action both clear the flag through
        // hideAddToCartSnackBar.
        AddToCartSnackBar(addedToCart, navigateToCart, viewModel::hideAddToCartSnackBar)
        if (needsOpen) {
            // In the continue state, every product shows as subscribed; otherwise each uses its
            // own flag. The terms link fetches the terms, then asks to show their modal.
            HealthNeedsEnrolDialog(
                products = viewModel.productsHealthNeeds,
                isSubscribed = { isContinueNeeds || it.healthNeedsUiState.subscribedHealthNeeds },
                showError = showNeedsError,
                isContinue = isContinueNeeds,
                onSubscribe = viewModel::onSubscribeClicked,
                onContinue = { viewModel.hideHealthNeedsSheet() },
                onTerms = {
                    viewModel.executeGetHealthNeedsTermsAndConditions()
                    viewModel.showHideModalHealthNeedsTermsAndConditions(true)
                },
                onDismiss = { viewModel.hideHealthNeedsSheet() },
            )
        }
        // Closing asks the view model to hide the terms; termsOpen turns false only on the hide
        // event.
        if (termsOpen) HealthNeedsTermsDialog(terms.needsData) { viewModel.showHideModalHealthNeedsTermsAndConditions(false) }
    }
}

/** A product of a list: image, name, brand, price and its sale icons. */
@Composable
fun ProductRow(product: ProductSummaryPresentation, onAddToCart: (() -> Unit)? = null, onClick: () -> Unit) {
    // padding comes after clickable, so the whole padded row reacts to a tap.
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(normal100),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null image url becomes an empty one; the image is IMAGE_SIZE square.
        Image(rememberImagePainter(product.image.orEmpty()), contentDescription = null, modifier = Modifier.size(IMAGE_SIZE))
        Spacer(Modifier.width(normal100))
        Column(Modifier.weight(1f)) {
            Text(product.brand.orEmpty(), style = MaterialTheme.typography.caption, color = otherColors().tertiaryText)
            Text(product.name.orEmpty(), style = MaterialTheme.typography.subtitle1, color = otherColors().secondaryText)
            // No price line shows when the prices yield no current price.
            product.prices?.currentPrice()?.let {
                Text(it.toCurrency(), style = MaterialTheme.typography.h3, color = MaterialTheme.colors.primary)
            }
        }
        // Restricted covers both RESTRICTED and CHEQUE prescriptions; the bioequivalent icon is
        // always off here.
        SaleIconGroup(
            Modifier,
            isBioequivalent = false,
            isRestricted = product.prescriptionType == PrescriptionType.RESTRICTED || product.prescriptionType == PrescriptionType.CHEQUE,
        )
        // The cart button shows only when a callback is given, as ProductListScreen always does.
        onAddToCart?.let { AddToCartButton(product.name.orEmpty(), it) }
    }
}

/**
 * Side of each product image in the list, 64 dp.
 */
private val IMAGE_SIZE = 64.dp
