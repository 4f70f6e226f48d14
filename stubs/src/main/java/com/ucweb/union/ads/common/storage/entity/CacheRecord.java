// Stand-in for the Union ads SDK's cache record type, the target class of some config stores.
package com.ucweb.union.ads.common.storage.entity;

public class CacheRecord {
}
