package cl.belbetor.ecommerce.data.sources.category.service

/** The backend's categories requests; each is added with the job that calls it. */
interface CategoryService
