package cl.belbetor.ecommerce.data.sources.setting.service

/** The backend's settings and promotions requests; each is added with the job that calls it. */
interface SettingService
