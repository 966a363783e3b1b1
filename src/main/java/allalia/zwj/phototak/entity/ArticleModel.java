package allalia.zwj.phototak.entity;

import java.io.Serializable;

/**
 * An article page: its address.
 */
public class ArticleModel implements Serializable {
    public String url;
}
