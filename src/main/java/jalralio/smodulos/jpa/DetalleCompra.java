/*
 * Purchase line with a description, a quantity and a unit cost, tied to its Compra by a
 * many-to-one reference. DDetalleC selects lines by that reference, multiplies cantidad by costo
 * to get each amount and adds the amounts into a total, so both values must be set.
 */
package jalralio.smodulos.jpa;

import java.math.BigDecimal;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

/**
 * Renglon de una compra.
 */
@Entity
public class DetalleCompra {

    @Id
    @GeneratedValue
    private Long id;
    @ManyToOne
    private Compra compra;
    private String descripcion;
    private BigDecimal cantidad;
    private BigDecimal costo;

    public Compra getCompra() {
        return compra;
    }

    public void setCompra(Compra compra) {
        this.compra = compra;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public BigDecimal getCantidad() {
        return cantidad;
    }

    public void setCantidad(BigDecimal cantidad) {
        this.cantidad = cantidad;
    }

    public BigDecimal getCosto() {
        return costo;
    }

    public void setCosto(BigDecimal costo) {
        this.costo = costo;
    }
}
