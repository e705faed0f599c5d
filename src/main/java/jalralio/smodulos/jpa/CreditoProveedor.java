/*
 * Supplier credit entity that links one Compra and one Proveedor through many-to-one references.
 * The proveedor reference may be left null, as Ejemplo.abono does when no supplier name is given.
 */
package jalralio.smodulos.jpa;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

/**
 * Credito otorgado por un proveedor sobre una compra.
 */
@Entity
public class CreditoProveedor {

    @Id
    @GeneratedValue
    private Long id;
    @ManyToOne
    private Compra compra;
    @ManyToOne
    private Proveedor proveedor;

    public Compra getCompra() {
        return compra;
    }

    public void setCompra(Compra compra) {
        this.compra = compra;
    }

    public Proveedor getProveedor() {
        return proveedor;
    }

    public void setProveedor(Proveedor proveedor) {
        this.proveedor = proveedor;
    }
}
