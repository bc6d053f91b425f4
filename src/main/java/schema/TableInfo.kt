package schema

import data.Repository

/**
 * A table's name and the entity class stored in it.
 */
class TableInfo<T> : Repository<T> {
    var name: String = ""
    lateinit var cls: Class<T>

    override fun getEntityClass(): Class<T> = cls
}
