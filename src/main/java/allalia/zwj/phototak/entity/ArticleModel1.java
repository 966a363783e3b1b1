package allalia.zwj.phototak.entity;

import java.io.Serializable;

/**
 * An article card: its title, its text and the address of its image.
 */
public class ArticleModel1 implements Serializable {
    public String name;
    public String url;
    public String img;
}
