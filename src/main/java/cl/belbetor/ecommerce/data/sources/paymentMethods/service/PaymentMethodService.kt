package cl.belbetor.ecommerce.data.sources.paymentMethods.service

/** The backend's payment cards requests; each is added with the job that calls it. */
interface PaymentMethodService
