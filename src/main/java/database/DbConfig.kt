package database

/**
 * Schema version and file name of a database.
 */
class DbConfig(@JvmField val version: Int, @JvmField val name: String)
