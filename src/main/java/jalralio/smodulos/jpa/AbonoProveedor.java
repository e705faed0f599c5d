/*
 * Persistent payment made against a supplier credit. It holds the amount and two many-to-one
 * references, one to the credit it pays and one to the payment type. The id is generated by the
 * provider and has no accessor here.
 */
package jalralio.smodulos.jpa;

import java.math.BigDecimal;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

/**
 * Abono realizado a un credito de proveedor.
 */
@Entity
public class AbonoProveedor {

    @Id
    @GeneratedValue
    private Long id;
    private BigDecimal total;
    @ManyToOne
    private CreditoProveedor creditoProveedor;
    @ManyToOne
    private TipoPago tipoPago;

    public BigDecimal getTotal() {
        return total;
    }

    public void setTotal(BigDecimal total) {
        this.total = total;
    }

    public CreditoProveedor getCreditoProveedor() {
        return creditoProveedor;
    }

    public void setCreditoProveedor(CreditoProveedor creditoProveedor) {
        this.creditoProveedor = creditoProveedor;
    }

    public TipoPago getTipoPago() {
        return tipoPago;
    }

    public void setTipoPago(TipoPago tipoPago) {
        this.tipoPago = tipoPago;
    }
}
