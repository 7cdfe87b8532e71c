package cl.belbetor.ecommerce.data.sources.address.service

/** The backend's customer addresses requests; each is added with the job that calls it. */
interface AddressService
