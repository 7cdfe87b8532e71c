package cl.belbetor.ecommerce.data.sources.basket.service

/** The backend's basket requests; each is added with the job that calls it. */
interface BasketService
