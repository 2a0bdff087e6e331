package ca.allelin.pcid.login.factory

import java.util.UUID

/**
 * The issuer that signs the identity service's tokens.
 */
private const val ORACLE_ISSUER = "https://identity.oraclecloud.com/"

/**
 * A new random value for the nonce claim of an authorize request.
 */
fun getNonce(): String = UUID.randomUUID().toString()

fun getOracleIssuer(): String = ORACLE_ISSUER
