package cl.belbetor.ecommerce.data.sources.orders.service

/** The backend's orders requests; each is added with the job that calls it. */
interface OrderService
