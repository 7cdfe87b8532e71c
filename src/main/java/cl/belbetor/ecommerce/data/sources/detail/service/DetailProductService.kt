package cl.belbetor.ecommerce.data.sources.detail.service

/** The backend's product detail requests; each is added with the job that calls it. */
interface DetailProductService
