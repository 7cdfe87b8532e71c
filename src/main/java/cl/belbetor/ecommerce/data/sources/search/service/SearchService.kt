package cl.belbetor.ecommerce.data.sources.search.service

/** The backend's product search requests; each is added with the job that calls it. */
interface SearchService
