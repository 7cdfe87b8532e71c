package cl.belbetor.ecommerce.data.sources.wishlist.service

/** The backend's wishlist requests; each is added with the job that calls it. */
interface WishlistService
