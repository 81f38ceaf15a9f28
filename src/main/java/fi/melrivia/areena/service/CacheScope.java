/*
 * Three cache scopes, LOCAL, REMOTE and ALL, with no other value.
 */
package fi.melrivia.areena.service;

public enum CacheScope
{
  LOCAL, REMOTE, ALL
}
