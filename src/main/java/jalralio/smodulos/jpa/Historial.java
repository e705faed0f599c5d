package jalralio.smodulos.jpa;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

/**
 * Asentamiento de un movimiento y del usuario que lo registro.
 */
@Entity
public class Historial {

    @Id
    @GeneratedValue
    private Long id;
    @ManyToOne
    private Usuario usuario;

    public Usuario getUsuario() {
        return usuario;
    }

    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }
}
