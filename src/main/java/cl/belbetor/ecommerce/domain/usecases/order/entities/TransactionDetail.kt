/*
 * Holds one transaction's figures in an immutable data class with no behavior of its own, so
 * equality, hashing, copy and destructuring come from the members Kotlin generates over every
 * constructor property.
 */
package cl.belbetor.ecommerce.domain.usecases.order.entities

import java.util.Date

/**
 * Five Float groups (bs, ge, mo, ms, sr) share the suffixes Di, Fa, Iva, Lab, Prom and Total, each
 * with a matching unid count, while the vta group uses a different set. Nothing here checks that a
 * Total equals its parts. Only saleDate may be null, and hourOfDay is kept as text.
 */
data class TransactionDetail(
        val clubSaving: Float,
        val bsDi: Float,
        val bsFa: Float,
        val bsIva: Float,
        val bsLab: Float,
        val bsProm: Float,
        val bsTotal: Float,
        val codeTx: Int,
        val saleDate: Date?,
        val geDi: Float,
        val geFa: Float,
        val geIva: Float,
        val geLab: Float,
        val geProm: Float,
        val geTotal: Float,
        val moDi: Float,
        val moFa: Float,
        val moIva: Float,
        val moLab: Float,
        val moProm: Float,
        val moTotal: Float,
        val msDi: Float,
        val msFa: Float,
        val msIva: Float,
        val msLab: Float,
        val msProm: Float,
        val msTotal: Float,
        val clientRut: Int,
        val srDi: Float,
        val srFa: Float,
        val srIva: Float,
        val srLab: Float,
        val srProm: Float,
        val srTotal: Float,
        val unidBs: Int,
        val unidGe: Int,
        val unidMed: Int,
        val unidMo: Int,
        val unidMs: Int,
        val unidSr: Int,
        val vtaBonus: Float,
        val vtaDi: Float,
        val vtaFa: Float,
        val vtaIv: Float,
        val vtaLab: Float,
        val vtaMed: Float,
        val vtaTotal: Float,
        val hourOfDay: String
)
