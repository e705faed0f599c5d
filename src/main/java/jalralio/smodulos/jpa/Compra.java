/*
 * Purchase entity that holds only a generated id, read through getId; the id is null before the
 * entity is persisted.
 */
package jalralio.smodulos.jpa;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

/**
 * Compra realizada a un proveedor.
 */
@Entity
public class Compra {

    @Id
    @GeneratedValue
    private Long id;

    public Long getId() {
        return id;
    }
}
