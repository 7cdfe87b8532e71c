package cl.belbetor.ecommerce.data.sources.storerange.service

/** The backend's stores in range and their stock requests; each is added with the job that calls it. */
interface StoreRangeService
